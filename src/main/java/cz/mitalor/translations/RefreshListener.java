package cz.mitalor.translations;

public interface RefreshListener {

    /**
     * Success is reported as (false, false); isNetworkError is only set together with
     * errorOccurred.
     */
    void onRefreshComplete(boolean errorOccurred, boolean isNetworkError);

}
