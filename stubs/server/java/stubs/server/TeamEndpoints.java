// Stand-in for the app's backend server: teams with a leader, members (pending until the leader
// approves a join), invites that reach the invitee as a notification, and statistics computed from
// the members' specimens in SpecimenEndpoints' store.
package stubs.server;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TeamEndpoints implements StubServer.Endpoints {
    private static final class Team {
        int id, leaderId;
        String name, description, createdAt, shareCode;
        /** Memberships in join order. */
        final List<Member> members = new ArrayList<>();
    }

    private static final class Member {
        int id, userId;
        String role, status, joinedAt;
    }

    private record Invite(int id, int teamId, int inviterId, int userId, String createdAt) {}

    private final Map<Integer, Team> teams = new ConcurrentHashMap<>();
    private final Map<Integer, Invite> invites = new ConcurrentHashMap<>();
    private StubServer server;
    /** The teams of the running server, for the team specimen list that SpecimenEndpoints serves. */
    static volatile TeamEndpoints current;

    @Override
    public void register(StubServer s) {
        server = s;
        current = this;
        // Fixed paths first: "/api/teams/{id}" would take them otherwise.
        s.route("GET", "/api/teams/my", call -> {
            int userId = call.user().id;
            return teams.values().stream().filter(t -> member(t, userId, "active") != null)
                    .findFirst().map(t -> json(t, userId)).orElse(null);
        });
        s.route("GET", "/api/teams/invites", call -> {
            int userId = call.user().id;
            List<Map<String, Object>> items = invites.values().stream().filter(i -> i.userId == userId)
                    .map(this::inviteJson).toList();
            return Map.of("items", items, "total", items.size());
        });
        s.route("POST", "/api/teams/invites/{id}/accept", call -> {
            Invite invite = invite(call);
            synchronized (this) {
                Team team = teams.get(invite.teamId);
                if (team != null && member(team, invite.userId, null) == null) {
                    addMember(team, invite.userId, "member", "active");
                }
            }
            invites.remove(invite.id);
            return StubServer.Reply.ok("已加入团队", null);
        });
        s.route("POST", "/api/teams/invites/{id}/decline", call -> {
            invites.remove(invite(call).id);
            return StubServer.Reply.ok("已拒绝邀请", null);
        });
        s.route("GET", "/api/teams", call -> {
            int userId = call.user().id;
            return StubServer.page(teams.values().stream().map(t -> json(t, userId)).toList(), call);
        });
        s.route("POST", "/api/teams", call -> {
            User user = call.user();
            Team team = new Team();
            team.name = call.required("name", "请输入团队名称");
            team.description = call.str("description");
            synchronized (this) {
                team.id = s.ids.incrementAndGet();
                team.leaderId = user.id;
                team.createdAt = User.now();
                team.shareCode = StubServer.randomHex(3).toUpperCase();
                addMember(team, user.id, "leader", "active");
                teams.put(team.id, team);
            }
            return StubServer.Reply.ok("创建成功", json(team, user.id)).with("share_code", team.shareCode);
        });
        s.route("PUT", "/api/teams/{id}", call -> {
            Team team = led(call);
            team.name = call.required("name", "请输入团队名称");
            team.description = call.str("description");
            return StubServer.Reply.ok("更新成功", json(team, team.leaderId));
        });
        s.route("GET", "/api/teams/{id}", call -> json(team(call), call.user().id));
        s.route("GET", "/api/teams/{id}/members", call -> {
            Team team = team(call);
            call.user();
            synchronized (this) {
                return Map.of(
                        "members", team.members.stream().filter(m -> m.status.equals("active")).map(this::memberJson).toList(),
                        "pending", team.members.stream().filter(m -> m.status.equals("pending")).map(this::memberJson).toList());
            }
        });
        s.route("POST", "/api/teams/{id}/join", call -> {
            User user = call.user();
            Team team = team(call);
            synchronized (this) {
                if (member(team, user.id, null) != null) throw new StubServer.ApiError(400, "已是团队成员或已申请");
                addMember(team, user.id, "member", "pending");
            }
            return StubServer.Reply.ok("申请已提交，等待队长审核", null);
        });
        s.route("POST", "/api/teams/{id}/leave", call -> {
            User user = call.user();
            Team team = team(call);
            if (team.leaderId == user.id) throw new StubServer.ApiError(400, "队长不能退出团队");
            synchronized (this) {
                if (!team.members.removeIf(m -> m.userId == user.id)) throw new StubServer.ApiError(400, "不是团队成员");
            }
            return StubServer.Reply.ok("已退出团队", null);
        });
        s.route("POST", "/api/teams/{id}/invite", call -> {
            Team team = led(call);
            User invitee = call.str("user_id") != null ? s.users.get(Integer.parseInt(call.str("user_id")))
                    : User.find(s.users, call.str("phone") != null ? call.str("phone") : String.valueOf(call.str("username")));
            // The app tells the leader the same thing whether or not the user exists.
            if (invitee != null && member(team, invitee.id, null) == null) {
                Invite invite = new Invite(s.ids.incrementAndGet(), team.id, team.leaderId, invitee.id, User.now());
                invites.put(invite.id, invite);
                NotificationEndpoints.notify(invitee.id, "team_invite", "团队邀请",
                        "邀请您加入「" + team.name + "」", invite.id, "team_invite");
            }
            return StubServer.Reply.ok("邀请已提交", null);
        });
        for (String action : List.of("approve", "reject", "remove")) {
            s.route("POST", "/api/teams/{teamId}/members/{membershipId}/" + action, call -> {
                User user = call.user();
                Team team = teams.get(call.pathInt("teamId"));
                if (team == null) throw new StubServer.ApiError(404, "团队不存在");
                if (team.leaderId != user.id) throw new StubServer.ApiError(403, "只有队长可以管理成员");
                synchronized (this) {
                    Member m = team.members.stream().filter(x -> x.id == call.pathInt("membershipId")).findFirst()
                            .orElseThrow(() -> new StubServer.ApiError(404, "成员不存在"));
                    if (m.userId == team.leaderId) throw new StubServer.ApiError(400, "不能移除队长");
                    // Approve and reject answer a pending request only; remove takes an active member.
                    if (!m.status.equals(action.equals("remove") ? "active" : "pending")) throw new StubServer.ApiError(400, "该成员状态已变更");
                    if (action.equals("approve")) m.status = "active";
                    else team.members.remove(m);
                }
                return StubServer.Reply.ok("操作成功", null);
            });
        }
        s.route("GET", "/api/teams/{teamId}/statistics", call -> {
            Team team = teams.get(call.pathInt("teamId"));
            if (team == null) throw new StubServer.ApiError(404, "团队不存在");
            if (member(team, call.user().id, "active") == null) throw new StubServer.ApiError(403, "不是团队成员");
            return statistics(team);
        });
    }

    /** The user ids of a team's active members, for a viewer who is one of them: 404 or 403 otherwise. */
    List<Integer> activeMemberIds(int teamId, int viewer) {
        Team team = teams.get(teamId);
        if (team == null) throw new StubServer.ApiError(404, "团队不存在");
        if (member(team, viewer, "active") == null) throw new StubServer.ApiError(403, "不是团队成员");
        synchronized (this) {
            return team.members.stream().filter(m -> m.status.equals("active")).map(m -> m.userId).toList();
        }
    }

    /** Totals over the active members' specimens: status 1 identified, 2 failed, else unidentified. */
    private Map<String, Object> statistics(Team team) {
        String month = LocalDate.now().toString().substring(0, 7);
        int total = 0, identified = 0, failed = 0, thisMonth = 0;
        List<Map<String, Object>> memberStats = new ArrayList<>();
        List<Member> active;
        synchronized (this) {
            active = team.members.stream().filter(m -> m.status.equals("active")).toList();
        }
        for (Member m : active) {
            List<JsonObject> own = SpecimenEndpoints.of(m.userId);
            for (JsonObject sp : own) {
                int status = sp.has("status") && !sp.get("status").isJsonNull() ? sp.get("status").getAsInt() : 0;
                if (status == 1) identified++;
                if (status == 2) failed++;
                String date = sp.has("collect_date") ? sp.get("collect_date").getAsString() : "";
                if (date.startsWith(month)) thisMonth++;
            }
            total += own.size();
            User u = server.users.get(m.userId);
            memberStats.add(Map.of("userId", m.userId, "name", u == null ? "" : u.name, "count", own.size()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalSpecimens", total);
        data.put("identifiedCount", identified);
        data.put("unidentifiedCount", total - identified - failed);
        data.put("failedCount", failed);
        data.put("monthCount", thisMonth);
        data.put("memberCount", active.size());
        data.put("avgPerMember", active.isEmpty() ? 0.0 : (double) total / active.size());
        data.put("memberStats", memberStats);
        return data;
    }

    private void addMember(Team team, int userId, String role, String status) {
        Member m = new Member();
        m.id = server.ids.incrementAndGet();
        m.userId = userId;
        m.role = role;
        m.status = status;
        m.joinedAt = User.now();
        team.members.add(m);
    }

    private Member member(Team team, int userId, String status) {
        synchronized (this) {
            return team.members.stream().filter(m -> m.userId == userId && (status == null || m.status.equals(status)))
                    .findFirst().orElse(null);
        }
    }

    private Team team(Call call) {
        Team team = teams.get(call.pathInt("id"));
        if (team == null) throw new StubServer.ApiError(404, "团队不存在");
        return team;
    }

    /** The team in the path, when the caller leads it: 403 otherwise. */
    private Team led(Call call) {
        User user = call.user();
        Team team = team(call);
        if (team.leaderId != user.id) throw new StubServer.ApiError(403, "只有队长可以操作");
        return team;
    }

    private Invite invite(Call call) {
        Invite invite = invites.get(call.pathInt("id"));
        if (invite == null || invite.userId != call.user().id) throw new StubServer.ApiError(404, "邀请不存在");
        return invite;
    }

    private Map<String, Object> json(Team team, int viewer) {
        User leader = server.users.get(team.leaderId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", team.id);
        m.put("name", team.name);
        m.put("description", team.description);
        m.put("creator_id", team.leaderId);
        m.put("leader_id", team.leaderId);
        Map<String, Object> leaderJson = new LinkedHashMap<>();
        leaderJson.put("id", team.leaderId);
        leaderJson.put("name", leader == null ? null : leader.name);
        leaderJson.put("avatar", leader == null ? null : leader.avatar);
        m.put("leader", leaderJson);
        m.put("created_at", team.createdAt);
        synchronized (this) {
            m.put("member_count", team.members.stream().filter(x -> x.status.equals("active")).count());
        }
        m.put("is_leader", team.leaderId == viewer);
        m.put("is_member", member(team, viewer, "active") != null);
        m.put("status", "approved");
        return m;
    }

    private Map<String, Object> memberJson(Member m) {
        User u = server.users.get(m.userId);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", m.id);
        j.put("user_id", m.userId);
        j.put("role", m.role);
        j.put("status", m.status);
        j.put("joined_at", m.joinedAt);
        j.put("name", u == null ? null : u.name);
        j.put("phone", u == null ? null : u.phone);
        j.put("avatar", u == null ? null : u.avatar);
        j.put("specimen_count", SpecimenEndpoints.of(m.userId).size());
        return j;
    }

    private Map<String, Object> inviteJson(Invite i) {
        Team team = teams.get(i.teamId);
        User inviter = server.users.get(i.inviterId);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", i.id);
        j.put("team_id", i.teamId);
        j.put("team_name", team == null ? null : team.name);
        j.put("inviter_id", i.inviterId);
        j.put("inviter_name", inviter == null ? null : inviter.name);
        j.put("status", "pending");
        j.put("created_at", i.createdAt);
        return j;
    }
}
