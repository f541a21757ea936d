/*
 * Lets Gson read and write the ServerLocation interface by wrapping each value with the name of
 * its concrete class. Writing produces an object whose CLASSNAME holds that name and whose
 * INSTANCE holds the value serialized normally. Reading loads the class named in CLASSNAME and
 * deserializes INSTANCE as that class.
 */
package app.location;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velvivia.consumervpn.domain.model.ServerLocation;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer and deserializer for a [ServerLocation]
 */
public final class ServerLocationAdapter implements JsonSerializer, JsonDeserializer {
    public static final Companion Companion = new Companion(null);

    @Override
    public ServerLocation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNull(json);
        JsonObject jsonObject = json.getAsJsonObject();

        // A JSON object with no CLASSNAME member makes get return null, so this line throws
        // NullPointerException rather than JsonParseException.
        String className = jsonObject.get("CLASSNAME").getAsString();
        Class clazz;
        try {
            // An unknown class name is turned into a JsonParseException, so Gson callers see a
            // parse error.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e.getMessage());
        }

        Object location;
        Intrinsics.checkNotNull(context);
        location = context.deserialize(jsonObject.get("INSTANCE"), clazz);
        Intrinsics.checkNotNullExpressionValue(location, "deserialize(...)");
        return (ServerLocation)location;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return this.toJsonObject((ServerLocation)src, typeOfSrc, context);
    }

    public JsonElement toJsonObject(ServerLocation src, Type typeOfSrc, JsonSerializationContext context) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject jsonObject = new JsonObject();
        // deserialize can load this name with Class.forName only when it matches the binary name,
        // which holds for top-level classes such as CountryServerLocation.
        jsonObject.addProperty("CLASSNAME", src.getClass().getCanonicalName());
        jsonObject.add("INSTANCE", context.serialize(src));
        return jsonObject;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
