/*
 * Reads JSON objects into Product instances and writes them back with the same four keys. parse
 * and serialize pass straight to the static _parse and _serialize. _parse walks the object's
 * fields and hands each one to parseField, which sets the matching property. Parsing fills only
 * these four fields, so the currency of a parsed Product stays null.
 */
package com.tallavia.orderpad.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Hand-written LoganSquare mapper for Product:
 * {"ProductCode": "...", "Description": "...", "Price": 12.5, "Status": "Available"}.
 */
public final class Product$$JsonObjectMapper extends JsonMapper<Product> {
  @Override
  public Product parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(Product object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  /**
   * Returns null, after skipping the value, when it is not an object.
   */
  public static Product _parse(JsonParser jp) throws IOException {
    Product instance = new Product();
    Product$$JsonObjectMapper mapper = new Product$$JsonObjectMapper();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one. A parser already on a START_OBJECT is used as it stands.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME, and the extra nextToken moves onto its value before
    // parseField reads it.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      mapper.parseField(instance, fieldName, jp);
      // For an object or array value, such as an unknown "Tags": [1, 2], skipChildren moves past
      // its end so the next nextToken lands on the next field name. For scalar values it does
      // nothing.
      jp.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown keys are ignored. A missing or non-numeric Price gives 0.
   */
  @Override
  public void parseField(Product instance, String fieldName, JsonParser jp) throws IOException {
    if ("ProductCode".equals(fieldName)) {
      instance.setProductCode(jp.getValueAsString(null));
    } else if ("Description".equals(fieldName)) {
      instance.setDescription(jp.getValueAsString(null));
    } else if ("Price".equals(fieldName)) {
      instance.setPrice(jp.getValueAsDouble());
    } else if ("Status".equals(fieldName)) {
      instance.setStatus(jp.getValueAsString(null));
    }
  }

  /**
   * Null strings are left out; Price is always written.
   */
  public static void _serialize(Product object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, into an object the caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getProductCode() != null) {
      jsonGenerator.writeStringField("ProductCode", object.getProductCode());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("Description", object.getDescription());
    }
    jsonGenerator.writeNumberField("Price", object.getPrice());
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("Status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
