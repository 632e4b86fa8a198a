package cz.mitalor.translations;

public interface RefreshListener {

    /**
     * Success is reported as (false, false); isNetworkError is only set together with
     * errorOccured.
     */
    void onRefreshComplete(boolean errorOccured, boolean isNetworkError);

}
