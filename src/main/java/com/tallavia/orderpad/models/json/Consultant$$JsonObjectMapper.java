/*
 * Converts a Consultant to and from JSON with a streaming parser and generator, covering the
 * FirstName, LastName and ProfileImageUrl string fields. parse and serialize delegate to the
 * static _parse and _serialize; _parse walks the object's fields and passes each value to
 * parseField, which sets the matching property and ignores unknown names.
 */
package com.tallavia.orderpad.models.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Consultant$$JsonObjectMapper extends JsonMapper<Consultant> {
  @Override
  public Consultant parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(Consultant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static Consultant _parse(JsonParser jp) throws IOException {
    Consultant instance = new Consultant();
    // On a fresh parser with no current token, advance once so the opening token can be checked.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as JSON null or an array, is skipped as a whole and yields null
    // rather than an empty Consultant.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      new Consultant$$JsonObjectMapper().parseField(instance, fieldName, jp);
      // For a scalar that parseField has consumed, this does nothing; for an unknown field holding
      // an object or array, it skips the nested value so the next nextToken lands on a field name.
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(Consultant instance, String fieldName, JsonParser jp) throws IOException {
    if ("FirstName".equals(fieldName)) {
      instance.setFirstName(jp.getValueAsString(null));
    } else if ("LastName".equals(fieldName)) {
      instance.setLastName(jp.getValueAsString(null));
    } else if ("ProfileImageUrl".equals(fieldName)) {
      instance.setProfileImageUrl(jp.getValueAsString(null));
    }
  }

  public static void _serialize(Consultant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out of the output instead of being written as JSON null.
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("FirstName", object.getFirstName());
    }
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("LastName", object.getLastName());
    }
    if (object.getProfileImageUrl() != null) {
      jsonGenerator.writeStringField("ProfileImageUrl", object.getProfileImageUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
