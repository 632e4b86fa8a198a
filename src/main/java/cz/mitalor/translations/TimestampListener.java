/*
 * Receives a Date; it is the third argument passed to ResponseParser.parse.
 */
package cz.mitalor.translations;

import java.util.Date;

public interface TimestampListener {
    void onTimestamp(Date timestamp);

}
