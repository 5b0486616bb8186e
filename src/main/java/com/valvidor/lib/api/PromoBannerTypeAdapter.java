/*
 * Gson adapter that turns a PromoBanner into a JSON array and back, one object per promo with a
 * "type" string and a "data" value. It handles three kinds: collection (an id), app (id, bundle
 * id, image URL) and recipe, whose data goes through FeatureApi.gson's SharedRecipe adapter.
 * Reading depends on each object listing "type" before "data".
 */
package com.valvidor.lib.api;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.valvidor.lib.object.PromoBanner;
import com.valvidor.lib.object.PromoBanner.App;
import com.valvidor.lib.object.PromoBanner.CollectionId;
import com.valvidor.lib.object.PromoBanner.Promo;
import com.valvidor.lib.object.SharedRecipe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class PromoBannerTypeAdapter extends TypeAdapter<PromoBanner> {
  @Override public void write(JsonWriter writer, PromoBanner value) throws IOException {
    writer.beginArray();
    for (Promo promo : value.promos) {
      writer.beginObject();
      writer.name("type");
      if (promo.isCollectionId()) {
        CollectionId collectionId = promo.getCollectionId();
        writer.value("collection");
        writer.name("data");
        writer.beginObject();
        writer.name("id");
        writer.value(collectionId.id);
        writer.endObject();
      } else if (promo.isSharedRecipe()) {
        SharedRecipe sharedRecipe = promo.getSharedRecipe();
        writer.value("recipe");
        writer.name("data");
        FeatureApi.gson.getAdapter(SharedRecipe.class).write(writer, sharedRecipe);
      } else if (promo.isApp()) {
        App app = promo.getApp();
        writer.value("app");
        writer.name("data");
        writer.beginObject();
        writer.name("id");
        writer.value(app.id);
        writer.name("bundle_id");
        writer.value(app.bundleId);
        writer.name("image_url");
        // This writes the value of app.imageUrl.
        writer.value(app.imageUrl);
        writer.endObject();
      } else {
        // A promo with none of the three kinds set cannot be written, so writing fails with a
        // RuntimeException.
        throw new RuntimeException("empty promo: " + promo);
      }
      writer.endObject();
    }
    writer.endArray();
  }

  @Override public PromoBanner read(JsonReader reader) throws IOException {
    List<Promo> promoList = new ArrayList<>(7);

    reader.beginArray();
    while (reader.hasNext()) {
      reader.beginObject();

      @SuppressWarnings("unused") // Read and discard the name of the "type" field.
          String typeName = reader.nextName();
      // Names are taken by position, not checked: the first value is the type and the next name is
      // taken to be "data". Example: {"type":"app","data":{...}} gives typeValue "app".
      String typeValue = reader.nextString();
      String name = reader.nextName();

      // Parsing of the data.
      switch (typeValue) {
        case "collection":
          // Collection data must hold exactly one numeric field, whose name is skipped. Example:
          // {"id":42} gives CollectionId(42).
          reader.beginObject();
          reader.nextName();
          long collectionId = reader.nextLong();
          promoList.add(new Promo(new CollectionId(collectionId), null, null));
          reader.endObject();
          break;
        case "app":
          reader.beginObject();
          String bundleId = null;
          String appId = null;
          String imageUrl = null;
          // App fields may come in any order; any that never appear stay null in the App.
          while (reader.hasNext()) {
            String tempName = reader.nextName();
            // Known app fields are read as strings; the value of an unknown name is left for the
            // skipValue() below.
            String tempValue = null;
            if (tempName.equals("bundle_id") || tempName.equals("id") || tempName.equals("image_url")) {
              // JsonReader.nextString also accepts a JSON number, so a numeric id is read as its
              // text.
              tempValue = reader.nextString();
            }
            switch (tempName) {
              case "bundle_id":
                bundleId = tempValue;
                break;
              case "id":
                appId = tempValue;
                break;
              case "image_url":
                imageUrl = tempValue;
                break;
              default:
                reader.skipValue();
                break;
            }
          }
          promoList.add(new Promo(null, null, new App(appId, bundleId, imageUrl)));
          reader.endObject();
          break;
        case "recipe":
          // Gson reads the whole recipe data object here, leaving the reader at the end of the
          // promo object.
          promoList.add(new Promo(null, (SharedRecipe) FeatureApi.gson.fromJson(reader, SharedRecipe.class), null));
          break;
        default:
          // The data of an unknown type is skipped, so that promo is dropped and the read goes on.
          reader.skipValue();
          break;
      }
      reader.endObject();
    }
    reader.endArray();

    return new PromoBanner(promoList);
  }
}
