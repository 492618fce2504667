// Local stand-in for the app's remote services, used by tests and the start command: the main
// service's organization (team) routes. As with folder sharing, every user of this server is in
// one team (MainRoutes.TEAM): the first user is its owner, later users (sign-ups too) join as
// members. Owners and admins manage it: invite people by email (pending until someone signs up
// with that email, who then joins with the invited role and group), resend an invitation, change
// roles, remove members (a removed user is out of the team for the server's life unless invited
// again) and keep groups of members. State lives in memory per server.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class OrganizationRoutes {
    static final int SEATS = 10;
    static final List<String> ROLES = List.of("owner", "admin", "member");

    static final class Member {
        long id, userId; // userId 0 while the invitation is pending
        String email, role, status, since, link;
        Long groupId;
    }

    static final class Group {
        long id;
        String name;
    }

    private final Store st;
    private final Map<String, Member> members = new LinkedHashMap<>(); // by lower-case email
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Set<Long> removed = new LinkedHashSet<>();

    private OrganizationRoutes(Store st) { this.st = st; }

    static void register(StubServer s) {
        OrganizationRoutes o = new OrganizationRoutes(s.store);
        String org = StubServer.MAIN + "organization/";

        s.on("GET", org + "info", r -> {
            Member me = o.me(r);
            boolean manager = manager(me);
            Group g = me.groupId == null ? null : o.groups.get(me.groupId);
            return obj("team_id", MainRoutes.TEAM, "team_title", "Local team", "role", me.role, "membership_type", "team",
                    "avatar_team_url", r.url("files/image.png?w=128&h=128&seed=" + MainRoutes.TEAM),
                    "allowed_views", manager ? List.of("members", "groups") : List.of("members"),
                    "group", g == null ? null : obj("id", g.id, "name", g.name),
                    "permissions", obj("can_manage_team", manager, "can_view_sensitive_data", manager, "can_edit_team_info", manager),
                    "profile", obj("is_shared_pool", false));
        });
        s.on("GET", org + "{teamId}/settings", r -> {
            o.team(r, false);
            return obj("data", obj("features", obj("groups", true, "group_admin_role", false, "sub_groups", false)));
        });

        // Members and pending invitations, filtered by term, role, status and group, sorted, paged.
        s.on("GET", org + "{teamId}/members", r -> {
            Member me = o.team(r, false);
            boolean manager = manager(me);
            String term = lower(r.q("term")), role = r.q("role"), status = r.q("status_member"), group = r.q("group_id");
            List<Member> found = new ArrayList<>();
            for (Member m : o.members.values()) {
                if ((m.email.contains(term) || o.name(m).toLowerCase(Locale.ROOT).contains(term)) && blankOr(role, m.role)
                        && blankOr(status, m.status) && blankOr(group, m.groupId == null ? "none" : String.valueOf(m.groupId))) found.add(m);
            }
            Comparator<Member> by = switch (r.q("sort") == null ? "" : r.q("sort")) {
                case "email" -> Comparator.comparing((Member m) -> m.email);
                case "username" -> Comparator.comparing((Member m) -> o.name(m).toLowerCase(Locale.ROOT));
                case "creation_date" -> Comparator.comparing((Member m) -> m.since);
                case "last_activity_date" -> Comparator.comparing(o::lastActivity);
                default -> Comparator.comparingInt((Member m) -> ROLES.indexOf(m.role));
            };
            found.sort("desc".equalsIgnoreCase(r.q("sort_order")) ? by.reversed() : by);
            List<Object> out = new ArrayList<>();
            for (Member m : found) {
                Group g = m.groupId == null ? null : o.groups.get(m.groupId);
                boolean pending = m.userId == 0, owner = m.role.equals("owner");
                out.add(obj("id", m.id, "username", o.name(m), "email", m.email,
                        "avatar", pending ? null : r.url("files/image.png?w=128&h=128&seed=" + m.userId), "role", m.role,
                        "status", m.status, "creation_date", m.since, "last_activity_date", pending ? null : o.lastActivity(m),
                        "invitation_link", pending && manager ? r.url(m.link) : null, "group", g == null ? null : obj("id", g.id, "name", g.name),
                        "permissions", obj("can_delete_member", manager && !owner && m != me, "can_edit_role_and_credit", manager && !owner,
                                "can_manage_group", manager, "can_resend_invitation", manager && pending,
                                "can_delete_invitation", manager && pending)));
            }
            long active = o.members.values().stream().filter(m -> m.userId != 0).count();
            Map<String, Object> page = Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
            return obj("data", obj("id", MainRoutes.TEAM, "name", "Local team", "user_role", me.role, "seats_total", SEATS,
                    "seats_occupied", active, "seats_free", Math.max(0, SEATS - o.members.size()),
                    "seats_pending", o.members.size() - active, "seats_to_downgrade", 0,
                    "permissions", obj("can_invite", manager, "can_remove_members", manager, "can_view_sensitive_data", manager,
                            "is_enterprise", true, "can_buy_extra_seats", false, "can_edit_team_info", manager, "can_manage_groups", manager),
                    "members", page.get("data")), "meta", obj("pagination", page.get("meta")));
        });

        s.on("GET", org + "{teamId}/groups", r -> {
            boolean manager = manager(o.team(r, false));
            String term = lower(r.q("term"));
            List<Group> found = new ArrayList<>();
            for (Group g : o.groups.values()) if (g.name.toLowerCase(Locale.ROOT).contains(term)) found.add(g);
            Comparator<Group> by = "total_users".equals(r.q("sort")) ? Comparator.comparingInt(g -> o.users(g).size())
                    : "id".equals(r.q("sort")) ? Comparator.comparingLong(g -> g.id) : Comparator.comparing(g -> g.name.toLowerCase(Locale.ROOT));
            found.sort("desc".equalsIgnoreCase(r.q("sort_order")) ? by.reversed() : by);
            List<Object> out = new ArrayList<>();
            for (Group g : found) out.add(o.group(r, g, manager));
            Map<String, Object> page = Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
            return obj("data", obj("groups", page.get("data"), "exact_match", found.stream().anyMatch(g -> g.name.equalsIgnoreCase(term.trim())),
                    "permissions", obj("can_create", manager)), "meta", obj("pagination", page.get("meta")));
        });
        s.on("POST", org + "{teamId}/groups", r -> {
            o.team(r, true);
            Group g = new Group();
            g.id = o.st.nextId();
            g.name = o.groupName(r, null);
            o.groups.put(g.id, g);
            return Reply.json(201, obj("group", o.group(r, g, true)));
        });
        s.on("PATCH", org + "{teamId}/groups/{groupId}", r -> {
            o.team(r, true);
            Group g = o.group(r.params.get("groupId"));
            g.name = o.groupName(r, g);
            return new Reply(204, null, null);
        });
        s.on("DELETE", org + "{teamId}/groups/{groupId}", r -> {
            o.team(r, true);
            Group g = o.group(r.params.get("groupId"));
            o.groups.remove(g.id);
            for (Member m : o.members.values()) if (Long.valueOf(g.id).equals(m.groupId)) m.groupId = null;
            return new Reply(204, null, null);
        });
        s.on("POST", org + "{teamId}/groups/{groupId}/members", r -> {
            o.team(r, true);
            Group g = o.group(r.params.get("groupId"));
            for (Member m : o.named(r)) m.groupId = g.id;
            return new Reply(204, null, null);
        });
        s.on("POST", org + "{teamId}/members/unassign-group", r -> {
            o.team(r, true);
            for (Member m : o.named(r)) m.groupId = null;
            return new Reply(204, null, null);
        });
        s.on("POST", org + "{teamId}/members/remove", r -> {
            Member me = o.team(r, true);
            List<Member> gone = o.named(r);
            for (Member m : gone) {
                if (m.role.equals("owner") || m == me) throw new Fail(403, "forbidden", "The owner and yourself cannot be removed");
            }
            for (Member m : gone) {
                o.members.remove(m.email);
                if (m.userId != 0) o.removed.add(m.userId);
            }
            return new Reply(204, null, null);
        });
        s.on("PATCH", org + "{teamId}/members/role", r -> {
            o.team(r, true);
            Member m = o.members.get(lower(r.required("member_email")).trim());
            if (m == null) throw new Fail(404, "not_found", "Member not found");
            String role = r.required("role");
            if (!role.equals("admin") && !role.equals("member")) throw IdentityRoutes.invalid("role", "The role must be admin or member.");
            if (m.role.equals("owner")) throw new Fail(403, "forbidden", "The owner's role cannot be changed");
            m.role = role;
            return new Reply(204, null, null);
        });

        // Invitations: validate emails, invite (pending members), resend (a new link).
        s.on("POST", org + "{teamId}/invitations/validate", r -> {
            o.team(r, true);
            List<Object> bad = new ArrayList<>();
            for (Object e : StudioRoutes.list(r.body().get("emails"))) {
                String why = o.refusal(String.valueOf(e));
                if (why != null) bad.add(obj("email", String.valueOf(e), "reason", why));
            }
            return obj("invalid_emails", bad);
        });
        s.on("POST", org + "{teamId}/invitations", r -> {
            o.team(r, true);
            Object gid = r.body().get("group_id");
            Long groupId = gid == null ? null : o.group(String.valueOf(gid)).id;
            List<Object> bad = new ArrayList<>();
            for (Object u : StudioRoutes.list(r.body().get("users"))) {
                Map<String, Object> user = StudioRoutes.map(u);
                String email = lower(String.valueOf(user.get("email"))).trim(), role = String.valueOf(user.get("role"));
                if (o.refusal(email) != null || o.members.size() >= SEATS || !(role.equals("admin") || role.equals("member"))) {
                    bad.add(email);
                    continue;
                }
                Store.User known = o.st.usersByEmail.get(email);
                if (known != null) o.removed.remove(known.id); // a removed user comes back at once
                Member m = o.join(known, email, role);
                m.groupId = groupId;
            }
            return obj("invalid_emails", bad);
        });
        s.on("POST", org + "{teamId}/invitations/resend", r -> {
            o.team(r, true);
            Member m = o.members.get(lower(r.required("email")).trim());
            if (m == null || m.userId != 0) throw new Fail(404, "not_found", "No pending invitation for this email");
            m.since = Store.now();
            m.link = "invitations/" + o.st.token("inv-");
            return new Reply(204, null, null);
        });
    }

    /** Brings the members in line with the server's users; the first user becomes the owner. */
    private void sync() {
        for (Store.User u : st.usersByEmail.values()) {
            Member m = members.get(u.email);
            if (!removed.contains(u.id) && (m == null || m.userId == 0)) join(u, u.email, m != null ? m.role : members.isEmpty() ? "owner" : "member");
        }
    }

    /** Adds (or completes) a member: active for a known user, else a pending invitation with a link. */
    private Member join(Store.User u, String email, String role) {
        Member m = members.computeIfAbsent(email, k -> new Member());
        m.email = email;
        m.role = role;
        m.since = Store.now();
        m.userId = u == null ? 0 : u.id;
        m.id = u == null ? st.nextId() : u.id;
        m.status = u == null ? "pending" : "active";
        m.link = u == null ? "invitations/" + st.token("inv-") : null;
        return m;
    }

    /** The caller's membership; 403 for a user out of the team. */
    private Member me(Req r) {
        Store.User u = r.user();
        sync();
        Member m = members.get(u.email);
        if (m == null || m.userId != u.id) throw new Fail(403, "not_member", "You are not a member of a team");
        return m;
    }

    /** The caller in the team of the path; manage = only owners and admins may. */
    private Member team(Req r, boolean manage) {
        Member me = me(r);
        if (!MainRoutes.TEAM.equals(r.params.get("teamId"))) throw new Fail(404, "not_found", "Team not found");
        if (manage && !manager(me)) throw new Fail(403, "forbidden", "Only the team's owner and admins can do this");
        return me;
    }

    private static boolean manager(Member m) { return m.role.equals("owner") || m.role.equals("admin"); }

    /** Why an email cannot be invited, else null. */
    private String refusal(String email) {
        String e = lower(email).trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "invalid_email";
        sync();
        return members.containsKey(e) ? "already_in_team" : null;
    }

    /** The members named by member_emails; 422 when one is not in the team. */
    private List<Member> named(Req r) throws java.io.IOException {
        List<Member> out = new ArrayList<>();
        for (Object e : StudioRoutes.list(r.body().get("member_emails"))) {
            Member m = members.get(lower(String.valueOf(e)).trim());
            if (m == null) throw IdentityRoutes.invalid("member_emails", e + " is not in the team.");
            out.add(m);
        }
        if (out.isEmpty()) throw IdentityRoutes.invalid("member_emails", "The member_emails field is required.");
        return out;
    }

    private Group group(String id) {
        Group g = null;
        try {
            g = groups.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            // not a group id
        }
        if (g == null) throw new Fail(404, "not_found", "Group not found");
        return g;
    }

    private String groupName(Req r, Group self) throws java.io.IOException {
        String name = r.required("name").trim();
        for (Group g : groups.values()) {
            if (g != self && g.name.equalsIgnoreCase(name)) throw IdentityRoutes.invalid("name", "A group with this name already exists.");
        }
        return name;
    }

    private List<Member> users(Group g) {
        List<Member> out = new ArrayList<>();
        for (Member m : members.values()) if (m.userId != 0 && Long.valueOf(g.id).equals(m.groupId)) out.add(m);
        return out;
    }

    private Map<String, Object> group(Req r, Group g, boolean manager) {
        List<Object> users = new ArrayList<>();
        for (Member m : users(g)) {
            users.add(obj("id", m.userId, "username", name(m), "email", m.email, "avatar", r.url("files/image.png?w=128&h=128&seed=" + m.userId)));
        }
        return obj("id", g.id, "name", g.name, "parent_id", null, "total_users", users.size(), "users", users,
                "permissions", obj("can_edit_name", manager, "can_edit", manager, "can_delete", manager));
    }

    private String name(Member m) {
        Store.User u = m.userId == 0 ? null : st.userById(m.userId);
        return u == null ? m.email : u.name;
    }

    /** When the member last made something (their newest creation), else when they joined. */
    private String lastActivity(Member m) {
        String last = m.since;
        for (Store.Creation c : st.creations.values()) if (c.userId == m.userId && m.userId != 0 && c.createdAt.compareTo(last) > 0) last = c.createdAt;
        return last;
    }

    private static String lower(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }

    private static boolean blankOr(String filter, String value) { return filter == null || filter.isBlank() || filter.equals(value); }
}
