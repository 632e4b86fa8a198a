package com.tallavia.orderpad.activities;

class LoginSuccessListener implements com.a.a.v
{
    final LoginActivity activity;
    
    LoginSuccessListener(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final Object o) {
        this.handleLoginToken((String)o);
    }
    
    /**
     * The progress dialog stays up here. authToken is stored before loadConsultant runs, so it is
     * already set for that call.
     */
    public void handleLoginToken(final String authToken) {
        this.activity.clearRequest();
        this.activity.authToken = authToken;
        this.activity.loadConsultant();
    }
}
