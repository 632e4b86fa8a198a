/*
 * Reads and writes a JsonProduct as a JSON object with ProdCode and Quantity. _parse steps onto
 * the opening token, returns null for anything but an object, and passes each field value to
 * parseField; _serialize writes ProdCode when non-null and always writes Quantity. The instance
 * methods parse and serialize only delegate to these statics.
 */
package com.tallavia.orderpad.models.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class JsonProduct$$JsonObjectMapper
    extends JsonMapper<JsonProduct>
{

    public static JsonProduct _parse(JsonParser jsonparser)
        throws IOException
    {
        JsonProduct jsonproduct = new JsonProduct();
        if(jsonparser.getCurrentToken() == null)
            jsonparser.nextToken();
        // A non-object value is skipped as a whole and gives null, which callers reading an array
        // store as a null entry.
        if(jsonparser.getCurrentToken() != JsonToken.START_OBJECT)
        {
            jsonparser.skipChildren();
            return null;
        }
        // The parser is left on this object's END_OBJECT, which lets an enclosing array loop
        // continue with nextToken.
        for(; jsonparser.nextToken() != JsonToken.END_OBJECT; jsonparser.skipChildren())
        {
            String fieldName = jsonparser.getCurrentName();
            jsonparser.nextToken();
            new JsonProduct$$JsonObjectMapper().parseField(jsonproduct, fieldName, jsonparser);
        }

        return jsonproduct;
    }

    public static void _serialize(JsonProduct jsonproduct, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        if(writeStartAndEnd)
            jsonGenerator.writeStartObject();
        if(jsonproduct.getProdCode() != null)
            jsonGenerator.writeStringField("ProdCode", jsonproduct.getProdCode());
        // Quantity is a primitive, so it is always written, as 0 for a product whose quantity was
        // never set.
        jsonGenerator.writeNumberField("Quantity", jsonproduct.getQuantity());
        if(writeStartAndEnd)
            jsonGenerator.writeEndObject();
    }

    public void parseField(JsonProduct jsonproduct, String fieldName, JsonParser jsonparser)
        throws IOException
    {
        if("ProdCode".equals(fieldName))
            jsonproduct.setProdCode(jsonparser.getValueAsString(null));
        else
        if("Quantity".equals(fieldName))
            jsonproduct.setQuantity(jsonparser.getValueAsInt());
    }

    public JsonProduct parse(JsonParser jsonparser)
        throws IOException
    {
        return _parse(jsonparser);
    }

    public void serialize(JsonProduct jsonproduct, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        _serialize(jsonproduct, jsonGenerator, writeStartAndEnd);
    }
}
