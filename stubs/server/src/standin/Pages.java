/*
 * The web pages of the API stand-in (ApiServer) under /appviews, in their plainest working form:
 * plain HTML with links and forms. A form's POST does the page's work on the server, and the page
 * it answers with tells the app through its 'Android' bridge (Android.messageReceived("name;{...}")),
 * as the real pages' scripts do. Where no script runs (Robolectric), the caller plays that part.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.bool;
import static standin.ApiServer.error;
import static standin.ApiServer.html;
import static standin.ApiServer.str;

class Pages {

    private final ApiServer server;

    Pages(ApiServer server) {
        this.server = server;
    }

    ApiServer.Res channels(ApiServer.Req r) {
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonObject c : server.channels.values()) {
            list.append("<li>").append(link(r, "/appviews/channels/" + str(c, "id") + "/activate", str(c, "name")))
                    .append(server.activated(r.user, str(c, "id")) ? " (connected)" : "").append("</li>");
        }
        return page("Channels", list + "</ul>");
    }

    ApiServer.Res activate(ApiServer.Req r) {
        JsonObject c = server.channels.get(r.p(1));
        if (c == null) {
            return error(404, "id", "not found");
        }
        if (r.method.equals("POST")) {
            r.user.activated.add(str(c, "id"));
            return done("Connected " + str(c, "name"), "channelUpdated", Map.of("channelID", str(c, "id")));
        }
        return page(str(c, "name"), "<p>" + esc(str(c, "description")) + "</p>" + (server.activated(r.user, str(c, "id"))
                ? "<p>Connected.</p>" : form(r, "/appviews/channels/" + str(c, "id") + "/activate", "", "Connect")));
    }

    ApiServer.Res profile(ApiServer.Req r, ApiServer.User user) {
        if (user == null) {
            return error(404, "id", "not found");
        }
        StringBuilder body = new StringBuilder("<p>" + esc(user.login) + (user == r.user ? " &lt;" + esc(user.email) + "&gt;" : "") + "</p>");
        if (user == r.user) {
            body.append("<h2>My recipes</h2><ul>");
            server.live(user).forEach(p -> body.append("<li>")
                    .append(link(r, "/appviews/personal_recipes/" + str(p, "id") + "/edit", str(p, "name"))).append("</li>"));
            body.append("</ul>");
        }
        body.append("<h2>Published</h2><ul>");
        server.liveShared().filter(s -> user.id.equals(str(s, "user_id"))).forEach(s -> body.append("<li>")
                .append(link(r, "/appviews/shared_recipes/" + str(s, "id"), str(s, "name"))).append("</li>"));
        return page(user.login, body + "</ul>");
    }

    ApiServer.Res sharedRecipe(ApiServer.Req r) {
        JsonObject s = server.shared(r.p(1));
        if (s == null || bool(s, "is_tombstoned")) {
            return error(404, "id", "not found");
        }
        if (r.method.equals("POST")) {
            JsonObject p = server.addRecipe(r.user, s, r.q("name"));
            return done("Added " + str(p, "name"), "personalRecipeUpdated", Map.of("personalRecipeID", str(p, "id")));
        }
        boolean favorite = r.user.favorites.contains(str(s, "id"));
        return page(str(s, "name"), "<p>If " + esc(str(s, "trigger_verbiage")) + ", then " + esc(str(s, "action_verbiage"))
                + "</p><p>" + esc(str(s, "directions")) + "</p><p>by " + link(r, "/appviews/other_user_profile/" + str(s, "user_id"),
                str(s, "username")) + ", used " + str(s, "used") + " times</p>"
                + form(r, "/appviews/shared_recipes/" + str(s, "id"), input("name", str(s, "name")), "Add")
                + form(r, "/appviews/shared_recipes/" + str(s, "id") + "/favorite", "", favorite ? "Unfavorite" : "Favorite"));
    }

    ApiServer.Res favorite(ApiServer.Req r) {
        JsonObject s = server.shared(r.p(1));
        if (s == null) {
            return error(404, "id", "not found");
        }
        boolean now = r.user.favorites.add(str(s, "id")) || !r.user.favorites.remove(str(s, "id"));
        s.addProperty("favorited", ApiServer.num(s, "favorited") + (now ? 1 : -1));
        return done(now ? "Favorited" : "Unfavorited", "sharedRecipeUpdated", Map.of("sharedRecipeID", str(s, "id")));
    }

    ApiServer.Res edit(ApiServer.Req r) {
        JsonObject p = server.personal(r.user, r.p(1));
        if (p == null) {
            return error(404, "id", "not found");
        }
        JsonObject fields = p.getAsJsonObject("action_fields");
        if (r.method.equals("POST")) {
            if (r.q("name") == null || r.q("name").isBlank()) {
                return error(422, "name", "can't be blank");
            }
            p.addProperty("name", r.q("name"));
            p.addProperty("enabled", r.q("enabled") != null);
            p.addProperty("push_enabled", r.q("push_enabled") != null);
            for (String key : List.copyOf(fields.keySet())) {
                fields.add(key, value(r.q(key)));
            }
            p.addProperty("updated_at", ApiServer.now());
            return done("Saved " + str(p, "name"), "personalRecipeUpdated", Map.of("personalRecipeID", str(p, "id")));
        }
        StringBuilder inputs = new StringBuilder(input("name", str(p, "name")) + check("enabled", bool(p, "enabled"))
                + check("push_enabled", bool(p, "push_enabled")));
        fields.keySet().forEach(key -> inputs.append(input(key, str(fields, key))));
        return page(str(p, "name"), "<p>If " + esc(str(p, "trigger_verbiage")) + ", then " + esc(str(p, "action_verbiage")) + "</p>"
                + form(r, "/appviews/personal_recipes/" + str(p, "id") + "/edit", inputs.toString(), "Save")
                + form(r, "/appviews/personal_recipes/" + str(p, "id") + "/delete", "", "Delete"));
    }

    ApiServer.Res delete(ApiServer.Req r) {
        JsonObject p = server.personal(r.user, r.p(1));
        if (p == null) {
            return error(404, "id", "not found");
        }
        p.addProperty("is_tombstoned", true);
        return done("Deleted " + str(p, "name"), "tombstoneStatement", Map.of("id", str(p, "id")));
    }

    ApiServer.Res share(ApiServer.Req r) {
        JsonObject p = server.personal(r.user, r.p(1));
        if (p == null) {
            return error(404, "id", "not found");
        }
        if (r.method.equals("POST")) {
            if (r.q("name") == null || r.q("name").isBlank()) {
                return error(422, "name", "can't be blank");
            }
            JsonObject s = server.publish(r.user, p, r.q("name"), r.q("directions"));
            return done("Published " + str(s, "name"), "sharePublishedRecipe", Map.of("shared_recipe_id", str(s, "id")));
        }
        return page("Publish " + str(p, "name"), form(r, "/appviews/personal_recipes/" + str(p, "id") + "/share",
                input("name", str(p, "name")) + input("directions", ""), "Publish"));
    }

    ApiServer.Res selectTrigger(ApiServer.Req r) {
        JsonObject c = server.channels.get(r.q("triggerChannelID"));
        if (c == null) {
            return error(404, "triggerChannelID", "not found");
        }
        if (!server.activated(r.user, str(c, "id"))) {
            return page(str(c, "name"), link(r, "/appviews/channels/" + str(c, "id") + "/activate", "Connect " + str(c, "name")));
        }
        StringBuilder list = new StringBuilder("<h2>Choose a trigger</h2><ul>");
        c.getAsJsonArray("triggers").forEach(t -> {
            list.append("<li>").append(esc(str(t.getAsJsonObject(), "name"))).append(": then<ul>");
            server.channels.values().stream().filter(a -> a.getAsJsonArray("actions").size() > 0).forEach(a -> list.append("<li>")
                    .append(link(r, "/appviews/prc/select_action?actionChannelID=" + str(a, "id") + "&triggerID="
                            + str(t.getAsJsonObject(), "id") + "&channelNeedsActivated=" + !server.activated(r.user, str(a, "id")),
                            str(a, "name"))).append("</li>"));
            list.append("</ul></li>");
        });
        return page(str(c, "name"), list + "</ul>");
    }

    ApiServer.Res selectAction(ApiServer.Req r) {
        JsonObject c = server.channels.get(r.q("actionChannelID"));
        String triggerChannel = triggerChannel(r.q("triggerID"));
        if (c == null || triggerChannel == null) {
            return error(404, "actionChannelID", "not found");
        }
        if (!server.activated(r.user, str(c, "id"))) {
            return page(str(c, "name"), link(r, "/appviews/channels/" + str(c, "id") + "/activate", "Connect " + str(c, "name")));
        }
        StringBuilder list = new StringBuilder("<h2>Choose an action</h2><ul>");
        c.getAsJsonArray("actions").forEach(a -> list.append("<li>").append(link(r, "/appviews/prc/action_fields?triggerID="
                + r.q("triggerID") + "&triggerChannelID=" + triggerChannel + "&actionID=" + str(a.getAsJsonObject(), "id")
                + "&actionChannelID=" + str(c, "id") + (r.q("triggerFields") == null ? "" : "&triggerFields=" + enc(r.q("triggerFields"))),
                str(a.getAsJsonObject(), "name"))).append("</li>"));
        return page(str(c, "name"), list + "</ul>");
    }

    ApiServer.Res actionFields(ApiServer.Req r) {
        JsonObject action = server.part(r.q("actionChannelID"), "actions", r.q("actionID"));
        if (action == null || server.part(r.q("triggerChannelID"), "triggers", r.q("triggerID")) == null) {
            return error(404, "actionID", "not found");
        }
        if (r.method.equals("POST")) {
            JsonObject parts = new JsonObject();
            for (String key : new String[] {"trigger_channel_id", "trigger_id", "action_channel_id", "action_id"}) {
                String param = key.replace("_channel_id", "ChannelID").replace("_id", "ID");
                parts.addProperty(key, r.q(param));
            }
            JsonObject fields = new JsonObject();
            action.getAsJsonArray("fields").forEach(f -> fields.add(f.getAsString(), value(r.q(f.getAsString()))));
            parts.add("action_fields", fields);
            if (r.q("triggerFields") != null && !r.q("triggerFields").isEmpty()) {
                parts.add("trigger_fields", JsonParser.parseString(r.q("triggerFields")));
            }
            JsonObject p = server.addRecipe(r.user, parts, r.q("name"));
            return done("Created " + str(p, "name"), "personalRecipeUpdated", Map.of("personalRecipeID", str(p, "id")),
                    "processComplete", Map.of("personalRecipeID", str(p, "id")));
        }
        StringBuilder inputs = new StringBuilder(input("name", ""));
        action.getAsJsonArray("fields").forEach(f -> inputs.append(input(f.getAsString(), "")));
        String query = "?triggerID=" + r.q("triggerID") + "&triggerChannelID=" + r.q("triggerChannelID") + "&actionID=" + r.q("actionID")
                + "&actionChannelID=" + r.q("actionChannelID") + (r.q("triggerFields") == null ? "" : "&triggerFields=" + enc(r.q("triggerFields")));
        return page(str(action, "name"), form(r, "/appviews/prc/action_fields" + query, inputs.toString(), "Create recipe"));
    }

    private String triggerChannel(String triggerId) {
        return server.channels.values().stream().filter(c -> server.part(str(c, "id"), "triggers", triggerId) != null)
                .map(c -> str(c, "id")).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- html

    /** A page that shows what was done and sends the bridge calls (name, params, name, params...). */
    @SuppressWarnings("unchecked")
    private static ApiServer.Res done(String title, Object... calls) {
        StringBuilder script = new StringBuilder();
        for (int i = 0; i < calls.length; i += 2) {
            String message = calls[i] + ";" + ApiServer.GSON.toJson((Map<String, String>) calls[i + 1]);
            script.append("Android.messageReceived('").append(message.replace("\\", "\\\\").replace("'", "\\'")).append("');\n");
        }
        return page(title, "<script>\n" + script + "</script>");
    }

    private static ApiServer.Res page(String title, String body) {
        return html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>\n");
    }

    private static String link(ApiServer.Req r, String path, String text) {
        return "<a href=\"" + withToken(r, path) + "\">" + esc(text) + "</a>";
    }

    private static String form(ApiServer.Req r, String path, String inputs, String submit) {
        return "<form method=\"post\" action=\"" + withToken(r, path) + "\">" + inputs
                + "<button type=\"submit\">" + esc(submit) + "</button></form>";
    }

    private static String input(String name, String value) {
        return "<p><label>" + esc(name) + " <input name=\"" + esc(name) + "\" value=\"" + esc(value) + "\"></label></p>";
    }

    private static String check(String name, boolean on) {
        return "<p><label><input type=\"checkbox\" name=\"" + name + "\"" + (on ? " checked" : "") + "> " + name + "</label></p>";
    }

    private static String withToken(ApiServer.Req r, String path) {
        return esc(path + (path.contains("?") ? "&" : "?") + "access_token=" + enc(r.token));
    }

    /** A form value as JSON: true/false and numbers keep their type, anything else stays text. */
    private static JsonPrimitive value(String text) {
        if (text == null) {
            return new JsonPrimitive("");
        }
        if (text.matches("true|false")) {
            return new JsonPrimitive(Boolean.parseBoolean(text));
        }
        return text.matches("-?[0-9]+(\\.[0-9]+)?") ? new JsonPrimitive(Double.parseDouble(text)) : new JsonPrimitive(text);
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
