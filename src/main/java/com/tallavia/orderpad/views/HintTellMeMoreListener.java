/*
 * Callback fired when a HintView's tell-me-more button is clicked, receiving that view.
 */
package com.tallavia.orderpad.views;

public interface HintTellMeMoreListener {

    void onTellMeMoreClick(HintView hintView);

}
