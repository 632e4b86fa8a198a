/*
 * Callback fired when a HintView's okay button is clicked, receiving that view.
 */
package com.tallavia.orderpad.views;

public interface HintOkayListener {

    void onOkayClick(HintView hintView);

}
