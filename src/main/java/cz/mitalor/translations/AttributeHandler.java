/*
 * Base for per-attribute label handlers. Translations.applyTranslations looks one up by attribute
 * name, checks getTargetClass against the view, then calls apply with the label.
 */
package cz.mitalor.translations;

import android.view.View;

public abstract class AttributeHandler {

    private Class targetClass;

    protected AttributeHandler(Class targetClass) {
        this.targetClass = targetClass;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public abstract void apply(View view, String value);

}
