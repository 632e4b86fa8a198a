package cz.mitalor.translations;

import com.a.a.aa;
import com.a.a.o;
import com.a.a.u;
import com.a.a.y;
import com.a.a.z;

final class LabelsErrorCallback implements u {

    final RefreshListener listener;

    LabelsErrorCallback(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Every error sets errorOccured; the network flag is true only for the three types tested
     * below.
     */
    @Override
    public void a(aa error) {
        boolean isNetworkError = error instanceof o
                || error instanceof y
                || error instanceof z;
        listener.onRefreshComplete(true, isNetworkError);
    }
}
