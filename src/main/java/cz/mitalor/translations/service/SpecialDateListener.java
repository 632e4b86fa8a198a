/*
 * Passes the server's last-updated Date for a special type, delivered on the service thread by
 * SuccessListenerBase, to SpecialService.handleCheckedDate.
 */
package cz.mitalor.translations.service;

import java.util.Date;

class SpecialDateListener extends SuccessListenerBase {

    final SpecialService owner;

    SpecialDateListener(SpecialService service) {
        super(service);
        owner = service;
    }

    @Override
    public void onSuccess(Object response) {
        this.onDateReceived((Date)response);
    }

    public void onDateReceived(Date lastUpdated) {
        owner.handleCheckedDate(lastUpdated);
    }
}
