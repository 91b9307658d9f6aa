/*
 * Part of the backend stand-in (see BackendServer): accounts, OTPs, tokens, TV codes and profiles,
 * held in memory. OTPs and TV codes are written to the log instead of being e-mailed or texted.
 */
package server;

import static server.BackendServer.fail;
import static server.BackendServer.hex;
import static server.BackendServer.iso;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Keeps accounts, one-time codes (OTPs), login sessions, access tokens, TV codes and profiles in
 * memory, and answers the auth, device and profile requests with maps built by BackendServer's
 * helpers. The constructor loads accounts and devices from the data JSON. Logins, verifications
 * and resets each open a Session keyed by its refresh token, and every access token points back to
 * its session, so authenticate gets from a bearer string to a Token and through it to the account.
 * endSession drops a session together with all of its tokens. OTPs are kept one per e-mail and TV
 * codes one per device, and both are checked and used up on first use.
 */
final class Accounts {

    /**
     * groupId and planId are only read here, by fetchMe, which reports no subscription while
     * groupId is null.
     */
    static final class Account {
        String id, email, phone, password, groupId, planId;
        boolean verified, forceReset;
        final List<Profile> profiles = new ArrayList<>();
    }

    /**
     * version goes up on every updateProfile call and is reported as __v.
     */
    static final class Profile {
        String id, name, avatar;
        boolean isDefault;
        int version;
        /** Watch positions by the content shown in the row (a movie, or the series of an episode). */
        final Map<String, Catalog.Watch> watch = new LinkedHashMap<>();
    }

    /** A login: its refresh token and the profile its access tokens act for. */
    static final class Session {
        /**
         * refresh is the key in sessions. profileId stays null until selectProfile sets it, so
         * tokens of a fresh session carry no profile and profile() falls back to the default one.
         */
        String refresh, profileId;
        Account account;
        long expiresAt;
    }

    /**
     * profileId is copied from the session when the token is made, so after selectProfile the
     * older tokens keep acting for the old profile.
     */
    static final class Token {
        String value, profileId;
        Session session;
        long expiresAt;

        /**
         * Reached through the session, so a guest token from browse gives the throwaway guest
         * account.
         */
        Account account() {
            return session.account;
        }
    }

    /**
     * previousId is only echoed back to the client by otpJson.
     */
    private static final class Otp {
        String id, email, code, previousId;
        long expiresAt;
        boolean used;
    }

    /**
     * Keyed by its code in tvCodes. deviceId points into devices.
     */
    private static final class TvCode {
        String deviceId;
        long expiresAt;
    }

    private final Consumer<String> log;
    /**
     * All four lifetimes are held in milliseconds.
     */
    private final long tokenMs, refreshMs, otpMs, tvCodeMs;
    private final int maxProfiles;
    private final JsonArray regions, avatars;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, TvCode> tvCodes = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    /**
     * One counter serves both account and profile ids, so ids never repeat across the two: a
     * register call takes acc-1000 and then prof-1001.
     */
    private int nextId = 1000;

    Accounts(JsonObject data, Consumer<String> log) {
        this.log = log;
        tokenMs = seconds(data, "tokenLifetimeSeconds", 3600);
        refreshMs = seconds(data, "refreshTokenLifetimeSeconds", 30 * 86400);
        otpMs = seconds(data, "otpLifetimeSeconds", 600);
        tvCodeMs = seconds(data, "tvCodeLifetimeSeconds", 600);
        maxProfiles = data.has("maxProfiles") ? data.get("maxProfiles").getAsInt() : 5;
        regions = data.has("regions") ? data.getAsJsonArray("regions") : new JsonArray();
        avatars = data.has("avatars") ? data.getAsJsonArray("avatars") : new JsonArray();
        // The accounts array must be present. E-mails are lowercased here so that find, which
        // lowercases the login, matches them in any case.
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.id = str(o, "id");
            a.email = str(o, "email").toLowerCase();
            a.phone = str(o, "phone");
            a.password = str(o, "password");
            a.verified = o.has("verified") && o.get("verified").getAsBoolean();
            a.forceReset = o.has("forceReset") && o.get("forceReset").getAsBoolean();
            for (JsonElement pe : o.getAsJsonArray("profiles")) {
                JsonObject po = pe.getAsJsonObject();
                a.profiles.add(newProfile(str(po, "id"), str(po, "name"), str(po, "avatar"),
                        po.has("isDefault") && po.get("isDefault").getAsBoolean()));
            }
            accounts.add(a);
        }
        if (data.has("devices")) {
            // Each seeded device goes through registerDevice, so it gets a fresh TV code written
            // to the log at startup.
            for (JsonElement e : data.getAsJsonArray("devices")) registerDevice(e.getAsJsonObject());
        }
    }

    private static long seconds(JsonObject data, String key, long fallback) {
        // The multiplication is done on a long: the 30-day default gives 2592000 s, which becomes
        // 2,592,000,000 ms and would not fit in an int.
        return (data.has(key) ? data.get(key).getAsLong() : fallback) * 1000;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String secret(String prefix) {
        // 24 random bytes encode to 32 URL-safe Base64 characters without padding, placed after
        // the prefix.
        byte[] b = new byte[24];
        BackendServer.RANDOM.nextBytes(b);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- Lookups ---------------------------------------------------------------------------

    /** By e-mail (any case) or phone number (digits and + only). */
    Account find(String login) {
        // Keeps only digits and plus signs from the login: "+1 (555) 010-0000" becomes
        // "+15550100000". The first account in list order that matches by e-mail or phone wins.
        String l = login.trim().toLowerCase(), digits = login.replaceAll("[^0-9+]", "");
        for (Account a : accounts) {
            // The empty-digits guard stops a login without digits from matching an account whose
            // phone is empty.
            if (a.email.equals(l) || (!digits.isEmpty() && a.phone != null && digits.equals(a.phone.replaceAll("[^0-9+]", ""))))
                return a;
        }
        return null;
    }

    /** The token's account and profile, or 401 when it is missing, unknown or expired. */
    Token authenticate(String bearer) {
        // Expired tokens are removed lazily here, when they are looked up.
        Token t = tokens.get(bearer);
        if (t != null && t.expiresAt < now()) {
            tokens.remove(bearer);
            t = null;
        }
        if (t == null) throw fail(401, "Unauthorized: the access token is missing, unknown or expired");
        return t;
    }

    /** A browsing request (pages, search, details, episode lists): without a token it browses as a guest, who owns nothing; a token given must be valid. */
    Token browse(String bearer) {
        // The bearer must not be null. The guest account, session and token are never stored, so
        // nothing the guest does is kept.
        if (!bearer.isEmpty()) return authenticate(bearer);
        Account a = new Account();
        a.id = "guest";
        Profile p = new Profile();
        p.id = "guest";
        p.name = "Guest";
        a.profiles.add(p);
        Session s = new Session();
        s.account = a;
        s.profileId = p.id;
        Token t = new Token();
        t.session = s;
        t.profileId = p.id;
        return t;
    }

    /** The token's profile; the account's default (or first) profile if it has none or it is gone. */
    Profile profile(Token t) {
        // The fallback is the first default profile, or else the first profile: with profiles [A,
        // B(default)] and a gone profileId, fallback becomes A and then B.
        Profile fallback = null;
        for (Profile p : t.account().profiles) {
            if (p.id.equals(t.profileId)) return p;
            if (fallback == null || (p.isDefault && !fallback.isDefault)) fallback = p;
        }
        // Reached only when the account has no profiles at all.
        if (fallback == null) throw fail(404, "The account has no profiles");
        return fallback;
    }

    private Session newSession(Account a) {
        Session s = new Session();
        s.refresh = secret("rt_");
        s.account = a;
        s.expiresAt = now() + refreshMs;
        // Stored so that refresh can find the session by its refresh token.
        sessions.put(s.refresh, s);
        return s;
    }

    private Token newToken(Session s) {
        Token t = new Token();
        t.value = secret("at_");
        t.session = s;
        t.profileId = s.profileId;
        t.expiresAt = now() + tokenMs;
        // Stored so that authenticate can find the token by its value.
        tokens.put(t.value, t);
        return t;
    }

    private Map<String, Object> tokensFor(Account a) {
        Session s = newSession(a);
        // Each call opens a new session, so signing in again on another device leaves the earlier
        // sessions working.
        return obj("accessToken", newToken(s).value, "refreshToken", s.refresh);
    }

    private void endSession(Session s) {
        sessions.remove(s.refresh);
        // Tokens are matched to the session by identity.
        tokens.values().removeIf(t -> t.session == s);
    }

    // ---- OTPs ------------------------------------------------------------------------------

    /** A new 5-digit OTP for the account's e-mail; it replaces any earlier one. */
    private Otp issueOtp(Account a, String previousId) {
        // Drops any earlier OTP for this e-mail, so useOtp's findFirst can only find the newest
        // one.
        otps.values().removeIf(o -> o.email.equals(a.email));
        Otp o = new Otp();
        o.id = hex(12);
        o.email = a.email;
        // 10000 plus a number from 0 to 89999 always gives five digits, 10000 to 99999.
        o.code = String.valueOf(10000 + BackendServer.RANDOM.nextInt(90000));
        o.previousId = previousId;
        o.expiresAt = now() + otpMs;
        otps.put(o.id, o);
        log.accept("OTP for " + a.email + ": " + o.code);
        return o;
    }

    private Map<String, Object> otpJson(Otp o, Account a) {
        return obj("email", o.email, "otpExpiry", iso(o.expiresAt), "otpVerified", false, "previousOtpId", o.previousId,
                "_id", o.id, "__v", "0", "isForceReset", a.forceReset);
    }

    /** Checks and uses up the e-mail's current OTP. */
    private void useOtp(Account a, String code) {
        // A used OTP stays in the map, so a second attempt is told the code was already used
        // instead of that no code was sent. The input is trimmed before the comparison; the stored
        // code is not.
        Otp current = otps.values().stream().filter(o -> o.email.equals(a.email)).findFirst().orElse(null);
        if (current == null) throw fail(400, "No code was sent to this e-mail; request a new one");
        if (current.used) throw fail(400, "The code has already been used; request a new one");
        if (current.expiresAt < now()) throw fail(400, "The code has expired; request a new one");
        if (!current.code.equals(code.trim())) throw fail(400, "Invalid OTP");
        current.used = true;
    }

    private static void checkPassword(String password, String confirm) {
        if (!password.equals(confirm)) throw fail(400, "The passwords do not match");
        // "Passw0rd" passes the checks; "password1" fails because it has no uppercase letter.
        if (password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[a-z].*") || !password.matches(".*[A-Z].*"))
            throw fail(400, "The password needs 8 or more characters with a digit, a lowercase and an uppercase letter");
    }

    // ---- auth/* ----------------------------------------------------------------------------

    Object register(JsonObject c) {
        String email = str(c, "email").trim().toLowerCase(), password = str(c, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, "Enter a valid e-mail address");
        // Without confirmPassword the password is compared with itself, so only its strength is
        // checked.
        checkPassword(password, c.has("confirmPassword") ? str(c, "confirmPassword") : password);
        Account a = find(email);
        // An unverified account with this e-mail is reused: its password is overwritten and a new
        // OTP is issued, but its phone is left as it was.
        if (a != null && a.verified) throw fail(409, "An account with this e-mail already exists");
        if (a == null) {
            a = new Account();
            a.id = "acc-" + nextId++;
            a.email = email;
            a.phone = str(c, "phone");
            a.profiles.add(newProfile("prof-" + nextId++, email.substring(0, email.indexOf('@')), firstAvatar(), true));
            accounts.add(a);
            log.accept("Account created (pending verification): " + email);
        }
        a.password = password;
        return ok("Account created; enter the code sent to your e-mail", otpJson(issueOtp(a, null), a));
    }

    Object verify(JsonObject b) {
        Account a = find(str(b, "email"));
        if (a == null) throw fail(404, "No account with this e-mail");
        // useOtp throws before the account is marked verified, so a wrong code changes nothing.
        useOtp(a, str(b, "otp"));
        a.verified = true;
        return ok("Verified", tokensFor(a));
    }

    Object resendOtp(JsonObject b) {
        Account a = find(str(b, "email"));
        if (a == null) throw fail(404, "No account with this e-mail");
        // The client's otpId is stored as the new OTP's previousId.
        return ok("A new code has been sent", otpJson(issueOtp(a, str(b, "otpId")), a));
    }

    /** Failures answer 200 with success false, as the app's LoginFailureResponse expects. */
    Object login(JsonObject c) {
        // The checks run in order: wrong credentials, then not verified (which issues a new OTP),
        // then a forced reset. Only after all three are tokens issued.
        Account a = find(str(c, "email", "phone", "username"));
        if (a == null || !a.password.equals(str(c, "password")))
            return obj("success", false, "message", "Invalid e-mail, phone or password");
        if (!a.verified)
            return obj("success", false, "message", "Account not verified: enter the code sent to your e-mail",
                    "data", otpJson(issueOtp(a, null), a));
        if (a.forceReset)
            return obj("success", false, "message", "Please reset your password",
                    "data", obj("email", a.email, "isForceReset", true));
        Map<String, Object> data = tokensFor(a);
        data.put("_id", a.id);
        data.put("email", a.email);
        data.put("isForceReset", false);
        log.accept("Login: " + a.email);
        return ok("Login successful", data);
    }

    Object forgot(JsonObject b) {
        Account a = find(str(b, "email"));
        if (a == null) throw fail(404, "No account with this e-mail");
        return ok("A code has been sent to your e-mail", otpJson(issueOtp(a, null), a));
    }

    Object reset(JsonObject c) {
        Account a = find(str(c, "email"));
        if (a == null) throw fail(404, "No account with this e-mail");
        // The new password may come under newPassword or password.
        String password = str(c, "newPassword", "password");
        // The password is checked before the OTP, so a weak password is turned down without using
        // up the code.
        checkPassword(password, c.has("confirmPassword") ? str(c, "confirmPassword") : password);
        useOtp(a, str(c, "otp"));
        a.password = password;
        a.verified = true;
        a.forceReset = false;
        // Iterates over a copy because endSession removes entries from sessions. Every session of
        // the account ends, on all devices, before fresh tokens are issued.
        new ArrayList<>(sessions.values()).stream().filter(s -> s.account == a).forEach(this::endSession);
        log.accept("Password reset: " + a.email);
        return ok("Your password has been reset", tokensFor(a));
    }

    Object changePassword(Token t, JsonObject c) {
        Account a = t.account();
        // Unlike reset, a password change leaves the account's other sessions signed in.
        if (!a.password.equals(str(c, "currentPassword"))) throw fail(400, "The current password is incorrect");
        // The model's key is newPassword; the app's caller names it updatePassword.
        String password = str(c, "newPassword", "updatePassword");
        checkPassword(password, c.has("confirmPassword") ? str(c, "confirmPassword") : password);
        a.password = password;
        log.accept("Password changed: " + a.email);
        return ok("Your password has been changed", null);
    }

    Object logout(Token t) {
        // Ends the whole session, so every access token issued from the same refresh token stops
        // working too.
        endSession(t.session);
        return ok("Logged out", null);
    }

    Object deactivate(Token t) {
        Account a = t.account();
        // Account does not override equals, so the removal is by identity.
        accounts.remove(a);
        new ArrayList<>(sessions.values()).stream().filter(s -> s.account == a).forEach(this::endSession);
        otps.values().removeIf(o -> o.email.equals(a.email));
        log.accept("Account deleted: " + a.email);
        return ok("Your account has been deleted", null);
    }

    Object fetchMe(Token t) {
        Account a = t.account();
        return ok("OK", obj("_id", a.id, "email", a.email, "phone", a.phone, "isVerified", a.verified,
                "accessRestrictions", obj("regions", regions),
                "subscription", a.groupId == null ? null : obj("subscriptionGroupId", a.groupId, "subscriptionId", a.planId)));
    }

    Object refresh(JsonObject b) {
        // An expired session is ended here, lazily, together with its tokens.
        Session s = sessions.get(str(b, "refreshToken", "refresh_token"));
        if (s != null && s.expiresAt < now()) {
            endSession(s);
            s = null;
        }
        if (s == null) throw fail(401, "Invalid or expired refresh token");
        // Only a new access token is issued; the refresh token and its expiry stay as they were.
        return ok("Token refreshed", newToken(s).value);
    }

    /** Registers a device and issues it a 6-digit TV code (logged), which a signed-in user confirms with verify-device. */
    Object registerDevice(JsonObject b) {
        String deviceId = str(b, "deviceId");
        if (deviceId.isBlank()) throw fail(400, "deviceId is required");
        // The request body itself is kept as the device record, and verifyDevice later adds
        // accountId to it.
        devices.put(deviceId, b);
        // A device has at most one live code: registering it again replaces the old one.
        tvCodes.values().removeIf(c -> c.deviceId.equals(deviceId));
        String code;
        // Codes run from 100000 to 999999 and are drawn again when they clash with another
        // device's live code.
        do code = String.valueOf(100000 + BackendServer.RANDOM.nextInt(900000)); while (tvCodes.containsKey(code));
        TvCode tv = new TvCode();
        tv.deviceId = deviceId;
        tv.expiresAt = now() + tvCodeMs;
        tvCodes.put(code, tv);
        log.accept("TV code for device " + deviceId + ": " + code);
        return ok("Device registered", obj("deviceId", deviceId, "type", str(b, "type"), "code", code, "codeExpiry", iso(tv.expiresAt)));
    }

    Object verifyDevice(Token t, JsonObject b) {
        // The model's key is code; the app's caller names it deviceId.
        String code = str(b, "code", "deviceId");
        // The code is removed on the first attempt, even when it turns out to be expired.
        TvCode tv = tvCodes.remove(code);
        if (tv == null || tv.expiresAt < now()) throw fail(400, "Invalid or expired TV code");
        // The device record exists because registerDevice stores it before it issues the code.
        devices.get(tv.deviceId).addProperty("accountId", t.account().id);
        log.accept("TV device " + tv.deviceId + " signed in to " + t.account().email);
        return ok("Your TV is signed in", obj("deviceId", tv.deviceId));
    }

    // ---- profiles --------------------------------------------------------------------------

    private Profile newProfile(String id, String name, String avatar, boolean isDefault) {
        Profile p = new Profile();
        p.id = id;
        p.name = name;
        p.avatar = avatar;
        p.isDefault = isDefault;
        return p;
    }

    private String firstAvatar() {
        // The first avatar's url, or an empty string when no avatars are configured.
        return avatars.size() == 0 ? "" : str(avatars.get(0).getAsJsonObject(), "url");
    }

    private static String absolute(String url, String root) {
        return url.isEmpty() || url.startsWith("http://") || url.startsWith("https://") ? url : root + url;
    }

    private Map<String, Object> profileJson(Profile p, String root) {
        return obj("accessRestrictions", obj("ageGroups", List.of(), "userGroups", List.of()), "_id", p.id, "name", p.name,
                "avatar", absolute(p.avatar, root), "isDefualtProfile", p.isDefault, "contentFilters", List.of(),
                "viewingLimits", -1, "__v", p.version);
    }

    private Profile ownProfile(Token t, String id) {
        // Only the token's own account is searched, so another account's profile id gives 404.
        for (Profile p : t.account().profiles) if (p.id.equals(id)) return p;
        throw fail(404, "No such profile");
    }

    private void checkName(Account a, Profile self, String name) {
        if (name.isBlank()) throw fail(400, "The profile needs a name");
        for (Profile p : a.profiles)
            if (p != self && p.name.equalsIgnoreCase(name.trim())) throw fail(409, "A profile with this name already exists");
    }

    private static void makeDefault(Account a, Profile chosen) {
        // Leaves exactly one default profile.
        for (Profile p : a.profiles) p.isDefault = p == chosen;
    }

    Object profiles(Token t, String root) {
        List<Object> list = new ArrayList<>();
        for (Profile p : t.account().profiles) list.add(profileJson(p, root));
        return ok("OK", list);
    }

    Object addProfile(Token t, JsonObject b, String root) {
        Account a = t.account();
        // The limit is checked before the name.
        if (a.profiles.size() >= maxProfiles) throw fail(400, "An account can have at most " + maxProfiles + " profiles");
        String name = str(b, "name");
        checkName(a, null, name);
        String avatar = str(b, "avatar");
        // An empty avatar falls back to the first configured avatar.
        Profile p = newProfile("prof-" + nextId++, name.trim(), avatar.isEmpty() ? firstAvatar() : avatar, false);
        a.profiles.add(p);
        if (b.has("isDefualtProfile") && b.get("isDefualtProfile").getAsBoolean()) makeDefault(a, p);
        return ok("Profile created", profileJson(p, root));
    }

    Object updateProfile(Token t, String id, JsonObject b, String root) {
        Profile p = ownProfile(t, id);
        if (b.has("name") && !b.get("name").isJsonNull()) {
            checkName(t.account(), p, str(b, "name"));
            p.name = str(b, "name").trim();
        }
        if (b.has("avatar") && !b.get("avatar").isJsonNull()) p.avatar = str(b, "avatar");
        // A false isDefualtProfile does not clear the default.
        if (b.has("isDefualtProfile") && b.get("isDefualtProfile").getAsBoolean()) makeDefault(t.account(), p);
        // The version goes up even when the body changes nothing.
        p.version++;
        return ok("Profile updated", profileJson(p, root));
    }

    Object deleteProfile(Token t, String id) {
        Account a = t.account();
        Profile p = ownProfile(t, id);
        if (a.profiles.size() == 1) throw fail(400, "The last profile cannot be deleted");
        a.profiles.remove(p);
        // When the deleted profile was the default, the first remaining profile becomes the
        // default. Tokens that still name the deleted profile fall back through profile().
        if (p.isDefault) a.profiles.get(0).isDefault = true;
        return ok("Profile deleted", null);
    }

    /** Answers a new access token that acts for the profile; later refreshes keep that profile. */
    Object selectProfile(Token t, String id) {
        Profile p = ownProfile(t, id);
        // Set on the session, so tokens from later refresh calls carry this profile, while tokens
        // issued earlier keep theirs.
        t.session.profileId = p.id;
        return ok("Profile selected", newToken(t.session).value);
    }

    Object avatars(String root) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : avatars) {
            JsonObject o = e.getAsJsonObject();
            // The avatar's id is sent as type and its category as language.
            list.add(obj("type", str(o, "id"), "url", absolute(str(o, "url"), root), "language", str(o, "category"), "tags", List.of()));
        }
        return obj("success", true, "message", "OK", "data", list);
    }
}
