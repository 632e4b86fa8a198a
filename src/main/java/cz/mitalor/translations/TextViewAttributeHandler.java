/*
 * Optional hook that TranslatingViewFactory runs on each inflated TextView after translation.
 */
package cz.mitalor.translations;

import android.util.AttributeSet;
import android.widget.TextView;

public interface TextViewAttributeHandler {

    void applyToTextView(TextView view, AttributeSet attrs);

}
