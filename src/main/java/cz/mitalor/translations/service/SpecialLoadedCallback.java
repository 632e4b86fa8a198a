/*
 * Forwards the timestamp that a ResponseParser reports after parsing to
 * SpecialService.handleLoadedDate, where null triggers the locale fallback.
 */
package cz.mitalor.translations.service;

import cz.mitalor.translations.TimestampListener;

import java.util.Date;

class SpecialLoadedCallback implements TimestampListener {

    final SpecialService service;

    SpecialLoadedCallback(SpecialService service) {
        this.service = service;
    }

    @Override
    public void onTimestamp(Date time) {
        service.handleLoadedDate(time);
    }
}
