/*
 * Reads and writes a JsonOrder as a JSON object of string contact fields plus a Products array of
 * product objects. _parse walks the object's fields and hands each to parseField, which delegates
 * every Products element to JsonProduct$$JsonObjectMapper._parse; _serialize writes the non-null
 * strings and calls JsonProduct$$JsonObjectMapper._serialize for each product. parse and serialize
 * only delegate to the statics.
 */
package com.tallavia.orderpad.models.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonOrder$$JsonObjectMapper
    extends JsonMapper<JsonOrder>
{

    public static JsonOrder _parse(JsonParser jsonparser)
        throws IOException
    {
        JsonOrder jsonorder = new JsonOrder();
        if(jsonparser.getCurrentToken() == null)
            jsonparser.nextToken();
        // A non-object value such as JSON null is skipped and produces null, not an empty order.
        if(jsonparser.getCurrentToken() != JsonToken.START_OBJECT)
        {
            jsonparser.skipChildren();
            return null;
        }
        // skipChildren after each field skips any nested value that parseField left unread, such
        // as an object under an unknown name.
        for(; jsonparser.nextToken() != JsonToken.END_OBJECT; jsonparser.skipChildren())
        {
            String fieldName = jsonparser.getCurrentName();
            jsonparser.nextToken();
            new JsonOrder$$JsonObjectMapper().parseField(jsonorder, fieldName, jsonparser);
        }

        return jsonorder;
    }

    public static void _serialize(JsonOrder jsonorder, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        if(writeStartAndEnd)
            jsonGenerator.writeStartObject();
        // Null string fields are omitted from the output rather than written as JSON null.
        if(jsonorder.getAddress() != null)
            jsonGenerator.writeStringField("Address", jsonorder.getAddress());
        if(jsonorder.getEmail() != null)
            jsonGenerator.writeStringField("Email", jsonorder.getEmail());
        if(jsonorder.getFirstName() != null)
            jsonGenerator.writeStringField("FirstName", jsonorder.getFirstName());
        if(jsonorder.getLastName() != null)
            jsonGenerator.writeStringField("LastName", jsonorder.getLastName());
        if(jsonorder.getPhone() != null)
            jsonGenerator.writeStringField("Phone", jsonorder.getPhone());
        // The products list is untyped; every non-null element must be a JsonProduct or the cast
        // below throws ClassCastException.
        List list = jsonorder.getProducts();
        if(list != null)
        {
            jsonGenerator.writeFieldName("Products");
            jsonGenerator.writeStartArray();
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                JsonProduct jsonproduct = (JsonProduct)iterator.next();
                // Null entries are dropped, so a list of three items with one null is written as a
                // two-element array.
                if(jsonproduct != null)
                    JsonProduct$$JsonObjectMapper._serialize(jsonproduct, jsonGenerator, true);
            }

            jsonGenerator.writeEndArray();
        }
        if(jsonorder.getSource() != null)
            jsonGenerator.writeStringField("Source", jsonorder.getSource());
        if(jsonorder.getZipCode() != null)
            jsonGenerator.writeStringField("ZipCode", jsonorder.getZipCode());
        if(writeStartAndEnd)
            jsonGenerator.writeEndObject();
    }

    public void parseField(JsonOrder jsonorder, String fieldName, JsonParser jsonparser)
        throws IOException
    {
        // Unknown field names match no branch and are ignored; their nested content is skipped by
        // the loop in _parse.
        if("Address".equals(fieldName))
            jsonorder.setAddress(jsonparser.getValueAsString(null));
        else
        if("Email".equals(fieldName))
            jsonorder.setEmail(jsonparser.getValueAsString(null));
        else
        if("FirstName".equals(fieldName))
            jsonorder.setFirstName(jsonparser.getValueAsString(null));
        else
        if("LastName".equals(fieldName))
            jsonorder.setLastName(jsonparser.getValueAsString(null));
        else
        if("Phone".equals(fieldName))
            jsonorder.setPhone(jsonparser.getValueAsString(null));
        else
        if("Products".equals(fieldName))
        {
            // A Products value that is not an array, such as JSON null, clears the products to
            // null instead of leaving an empty list.
            if(jsonparser.getCurrentToken() == JsonToken.START_ARRAY)
            {
                ArrayList arraylist = new ArrayList();
                // Each element's _parse ends on that element's END_OBJECT, so nextToken moves to
                // the next element or to END_ARRAY; a non-object element such as a number is
                // skipped and added as a null entry.
                while(jsonparser.nextToken() != JsonToken.END_ARRAY) 
                    arraylist.add(JsonProduct$$JsonObjectMapper._parse(jsonparser));
                jsonorder.setProducts(arraylist);
            } else
            {
                jsonorder.setProducts(null);
            }
        } else
        if("Source".equals(fieldName))
            jsonorder.setSource(jsonparser.getValueAsString(null));
        else
        if("ZipCode".equals(fieldName))
            jsonorder.setZipCode(jsonparser.getValueAsString(null));
    }

    public JsonOrder parse(JsonParser jsonparser)
        throws IOException
    {
        return _parse(jsonparser);
    }

    public void serialize(JsonOrder jsonorder, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        _serialize(jsonorder, jsonGenerator, writeStartAndEnd);
    }
}
