package cz.mitalor.translations;

import com.a.a.aa;
import com.a.a.o;
import com.a.a.u;
import com.a.a.y;
import com.a.a.z;

final class MarketsErrorCallback implements u {

    final RefreshListener listener;

    MarketsErrorCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(aa error) {
        // The markets refresh time stays unchanged here, so the next markets check remains due.
        boolean isNetworkError = error instanceof o
                || error instanceof y
                || error instanceof z;
        listener.onRefreshComplete(true, isNetworkError);
    }
}
