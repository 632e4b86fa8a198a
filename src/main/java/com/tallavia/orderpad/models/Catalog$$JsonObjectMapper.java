package com.tallavia.orderpad.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written LoganSquare mapper for Catalog:
 * {"CatalogId": "...", "Currency": "...", "ValidFrom": "yyyy-MM-ddTHH:mm:ss",
 * "ValidTo": "yyyy-MM-ddTHH:mm:ss", "Products": [Product, ...]}.
 */
public final class Catalog$$JsonObjectMapper extends JsonMapper<Catalog> {
  @Override
  public Catalog parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(Catalog object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  /**
   * Returns null, after skipping the value, when it is not an object.
   */
  public static Catalog _parse(JsonParser jp) throws IOException {
    Catalog instance = new Catalog();
    Catalog$$JsonObjectMapper mapper = new Catalog$$JsonObjectMapper();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      mapper.parseField(instance, fieldName, jp);
      // Skips the rest of a nested value, so the loop resumes at the next field name.
      jp.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown keys are ignored. Products that are not a JSON array give a null list; array
   * elements that are not objects are left out.
   */
  @Override
  public void parseField(Catalog instance, String fieldName, JsonParser jp) throws IOException {
    if ("CatalogId".equals(fieldName)) {
      instance.setCatalogId(jp.getValueAsString(null));
    } else if ("Currency".equals(fieldName)) {
      instance.setCurrency(jp.getValueAsString(null));
    } else if ("ValidFrom".equals(fieldName)) {
      instance.setValidFrom(jp.getValueAsString(null));
    } else if ("ValidTo".equals(fieldName)) {
      instance.setValidTo(jp.getValueAsString(null));
    } else if ("Products".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Product> products = new ArrayList<Product>();
        // Product's _parse leaves the parser on the element's last token.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          Product product = Product$$JsonObjectMapper._parse(jp);
          if (product != null) {
            products.add(product);
          }
        }
        instance.setProducts(products);
      } else {
        instance.setProducts(null);
      }
    }
  }

  /**
   * Null values are left out.
   */
  public static void _serialize(Catalog object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCatalogId() != null) {
      jsonGenerator.writeStringField("CatalogId", object.getCatalogId());
    }
    if (object.getCurrency() != null) {
      jsonGenerator.writeStringField("Currency", object.getCurrency());
    }
    if (object.getValidFrom() != null) {
      jsonGenerator.writeStringField("ValidFrom", object.getValidFrom());
    }
    if (object.getValidTo() != null) {
      jsonGenerator.writeStringField("ValidTo", object.getValidTo());
    }
    List<Product> products = object.getProducts();
    if (products != null) {
      jsonGenerator.writeFieldName("Products");
      jsonGenerator.writeStartArray();
      for (Product product : products) {
        if (product != null) {
          Product$$JsonObjectMapper._serialize(product, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
