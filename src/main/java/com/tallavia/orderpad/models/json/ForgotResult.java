/*
 * Holds the Message, Result and Success values of a JSON reply in public fields mapped by name.
 */
package com.tallavia.orderpad.models.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ForgotResult
{

    @JsonField(name = "Message")
    public String message;
    @JsonField(name = "Result")
    public int result;
    @JsonField(name = "Success")
    public boolean success;
}
