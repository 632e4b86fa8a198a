/*
 * Reads and writes a ForgotResult as a JSON object with the Message, Result and Success fields.
 * _parse checks for a start object, then loops over the field names and hands each value to
 * parseField; _serialize writes the fields back, and the instance methods parse and serialize only
 * delegate to these statics.
 */
package com.tallavia.orderpad.models.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ForgotResult$$JsonObjectMapper
    extends JsonMapper<ForgotResult>
{

    public static ForgotResult _parse(JsonParser jsonparser)
        throws IOException
    {
        ForgotResult forgotresult = new ForgotResult();
        // A parser that has not yet been advanced has no current token, so it is moved onto the
        // first one before the object check.
        if(jsonparser.getCurrentToken() == null)
            jsonparser.nextToken();
        if(jsonparser.getCurrentToken() != JsonToken.START_OBJECT)
        {
            jsonparser.skipChildren();
            return null;
        }
        // skipChildren runs after each parseField call, skipping nested objects or arrays under
        // unknown names so the loop stays aligned on field names.
        for(; jsonparser.nextToken() != JsonToken.END_OBJECT; jsonparser.skipChildren())
        {
            String fieldName = jsonparser.getCurrentName();
            jsonparser.nextToken();
            new ForgotResult$$JsonObjectMapper().parseField(forgotresult, fieldName, jsonparser);
        }

        return forgotresult;
    }

    public static void _serialize(ForgotResult forgotresult, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        if(writeStartAndEnd)
            jsonGenerator.writeStartObject();
        // Message is omitted when null, while the two primitive fields are always written; an
        // instance that never set them still emits Result 0 and Success false.
        if(forgotresult.message != null)
            jsonGenerator.writeStringField("Message", forgotresult.message);
        jsonGenerator.writeNumberField("Result", forgotresult.result);
        jsonGenerator.writeBooleanField("Success", forgotresult.success);
        if(writeStartAndEnd)
            jsonGenerator.writeEndObject();
    }

    public void parseField(ForgotResult forgotresult, String fieldName, JsonParser jsonparser)
        throws IOException
    {
        if("Message".equals(fieldName))
            forgotresult.message = jsonparser.getValueAsString(null);
        else
        if("Result".equals(fieldName))
            forgotresult.result = jsonparser.getValueAsInt();
        else
        if("Success".equals(fieldName))
            forgotresult.success = jsonparser.getValueAsBoolean();
    }

    public ForgotResult parse(JsonParser jsonparser)
        throws IOException
    {
        return _parse(jsonparser);
    }

    public void serialize(ForgotResult forgotresult, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        _serialize(forgotresult, jsonGenerator, writeStartAndEnd);
    }
}
