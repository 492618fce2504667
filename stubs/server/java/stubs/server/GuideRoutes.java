// Local stand-in for the app's remote services, used by tests and the start command: the agent
// guide's two menus, per language (GET help-center/menu?lang= and legal/menu?lang=; a language with
// no menu of its own gets the English one). The help centre is a tree of sections holding articles
// ({"data":{"nodes":[...]}}); the legal menu is a list of groups holding pages ({"data":[...]}).
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.obj;

final class GuideRoutes {
    private GuideRoutes() {}

    /** Per language: section -> {article slug, title}... */
    private static final Map<String, Map<String, String[][]>> HELP = Map.of(
            "en", Map.of("agent", new String[][] {{"what-the-agent-does", "What the agent can do"}, {"agent-credits", "How the agent uses credits"}}),
            "es", Map.of("agent", new String[][] {{"que-hace-el-agente", "Qué puede hacer el agente"}, {"creditos-del-agente", "Cómo usa créditos el agente"}}));
    /** Per language: the legal pages {slug, title}. */
    private static final Map<String, String[][]> LEGAL = Map.of(
            "en", new String[][] {{"terms-of-use", "Terms of use"}, {"privacy-policy", "Privacy policy"}},
            "es", new String[][] {{"condiciones-de-uso", "Condiciones de uso"}, {"politica-de-privacidad", "Política de privacidad"}});

    static void register(StubServer s) {
        s.on("GET", StubServer.MAIN + "help-center/menu", r -> {
            List<Object> sections = new ArrayList<>();
            for (Map.Entry<String, String[][]> section : HELP.getOrDefault(lang(r), HELP.get("en")).entrySet()) {
                List<Object> articles = new ArrayList<>();
                for (String[] a : section.getValue()) articles.add(obj("type", "article", "slug", a[0], "title", a[1], "section", section.getKey()));
                sections.add(obj("type", "section", "title", section.getKey(), "children", articles));
            }
            return obj("data", obj("nodes", sections));
        });
        s.on("GET", StubServer.MAIN + "legal/menu", r -> {
            List<Object> pages = new ArrayList<>();
            for (String[] p : LEGAL.getOrDefault(lang(r), LEGAL.get("en"))) pages.add(obj("type", "page", "slug", p[0], "title", p[1]));
            return obj("data", List.of(obj("type", "group", "title", "Legal", "children", pages)));
        });
    }

    private static String lang(StubServer.Req r) {
        String lang = r.q("lang");
        if (lang == null || lang.isBlank()) throw IdentityRoutes.invalid("lang", "The lang field is required.");
        return lang;
    }
}
