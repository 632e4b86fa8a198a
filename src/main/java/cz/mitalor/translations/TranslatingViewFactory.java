/*
 * Layout inflater factory. It creates each view through AttributeInflater, then replaces
 * string-resource attributes with stored translations, then runs the configured TextView handler.
 * Any exception from translating is printed and swallowed, so inflation still gets the view back.
 */
package cz.mitalor.translations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.LayoutInflaterFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

@SuppressLint("NewApi")
public class TranslatingViewFactory implements LayoutInflaterFactory {

    private AttributeInflater attributeInflater;

    public TranslatingViewFactory(Context context) {
        attributeInflater = new AttributeInflater(context);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The last flag is true only below API 21 (Lollipop).
        View view = attributeInflater.createView(parent, name, context, attrs, false, Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP);
        try {
            Translations.applyTranslations(view, attrs);
            // Runs after applyTranslations, so the handler sees the text already replaced by the
            // stored label.
            if (Translations.getTextViewHandler() != null && view instanceof TextView) {
                Translations.getTextViewHandler().applyToTextView((TextView) view, attrs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
