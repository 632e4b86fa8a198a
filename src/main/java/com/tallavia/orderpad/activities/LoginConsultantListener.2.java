package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.models.json.Consultant;

class LoginConsultantListener implements com.a.a.v
{
    final LoginActivity activity;
    
    LoginConsultantListener(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final Object o) {
        this.handleConsultantLoaded((Consultant)o);
    }
    
    /**
     * The loaded consultant is passed to saveAccount. The progress dialog is not dismissed here.
     */
    public void handleConsultantLoaded(final Consultant consultant) {
        this.activity.clearRequest();
        this.activity.saveAccount(consultant);
    }
}
