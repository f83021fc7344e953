// Stub server (part): the in-memory state of the stub server, its seed data (communities,
// district and subway dictionaries, banks, rent cards, a push campaign, a seed landlord with three
// houses) and the helpers the handlers share (auth, SMS codes, dates, stored files).
package com.dordezo.stub;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {
    /** Every handler runs under this lock; the state is small and calls are few. */
    static final Object LOCK = new Object();

    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- entities ----

    static final class User {
        String uid, phone, password = "";
        final Set<String> tokens = new HashSet<>();
        String name = "", gender = "", certNum = "", company = "", avatar = "", certImg = "", certBackImg = "";
        int education, jobs, certType;
        int balance;
        BankCard card;
        String cardCaptchaPhone = "", drawCaptchaPhone = "";
        final List<Bill> bills = new ArrayList<>();
        final Map<String, String> marks = new LinkedHashMap<>(); // sellId -> roomId

        boolean complete() {
            return !name.isEmpty() && !gender.isEmpty() && certType > 0 && !certNum.isEmpty()
                    && !certImg.isEmpty() && !certBackImg.isEmpty();
        }

        String displayName() {
            return name.isEmpty() ? phone : name;
        }
    }

    static final class BankCard {
        String holder, number, issue, branch;
    }

    static final class Bill {
        String date, type;
        int amount, rentFee, depositFee;
    }

    static final class House {
        String sellId, owner, intro = "", communityCode, entireRent = "1";
        int status, price, depositMonth = 1, periodMonth = 3;
        LocalDate checkIn = LocalDate.now();
        final List<String> imgIds = new ArrayList<>();
        final Map<String, Integer> settings = new LinkedHashMap<>();
        long pubTime; // sort key for "newest first"; bumped by re-top
        // Not sent by the app's editor; only set for seed houses or when a caller sends them.
        String area = "", bedroom = "", orientation = "", isEs = "0";
        // Only seed houses carry these: layout, decoration, floor, usage, the fees besides the rent,
        // the agents who offer a reward for renting it, and its rooms (the first is the listing's own).
        String hall = "", fitment = "", floor = "", roomUse = "";
        final List<String> fees = new ArrayList<>();
        final List<Offer> offers = new ArrayList<>();
        final List<Room> rooms = new ArrayList<>();

        Community com() {
            return Store.community(communityCode);
        }
    }

    record Offer(String id, String name, String gender, String phone, String icon, String intro) {
    }

    static final class Room {
        String id, name, info;
        int price;
        boolean rented;
    }

    /** A push campaign: what a notification carrying its key opens. */
    record Push(String title, String des, String icon, String url) {
    }

    static final class Img {
        String id, file, owner, draftKey = "", sellId = "";
    }

    static final class Appt {
        String id, sellId, roomId, offerId, tenant, landlord, time, gender, age, msg, submitted;
        int status;
    }

    static final class Contract {
        String code, sellId, roomId = "", tenant, owner;
        int status, months, depositMonth, periodMonth, price;
        LocalDate begin;
        String created;
        final List<Plan> plans = new ArrayList<>();

        LocalDate end() {
            // The last day is the day before the same date the given number of months later.
            return begin.plusMonths(months).minusDays(1);
        }
    }

    static final class Plan {
        String id, contractCode, created, lastChange, completed = "";
        int num, months, monthRent, deposit;
        LocalDate begin, end, payLast;
        Tx tx;

        /**
         * For example, a monthRent of 4500 for 3 months plus a deposit of 4500 gives 18000.
         */
        int total() {
            return monthRent * months + deposit;
        }
    }

    static final class Tx {
        String id;
        Plan plan;
        int offline;
        final List<Credit> credits = new ArrayList<>();
        final List<Item> items = new ArrayList<>();

        int credit() {
            return credits.stream().mapToInt(c -> c.amount).sum();
        }

        int paid() {
            return items.stream().filter(i -> i.state.equals("PAID")).mapToInt(i -> i.amount).sum();
        }

        /** The period's online payments that are paid; rent cards and the offline amount are not payments. */
        int paidCount() {
            return (int) items.stream().filter(i -> i.state.equals("PAID")).count();
        }

        int remain() {
            // The result is never below zero. With a total of 4500, credits of 600, 3000 paid and
            // 1200 offline, the sum is -300, so the result is 0.
            return Math.max(0, plan.total() - credit() - paid() - offline);
        }
    }

    static final class Credit {
        String type, name, date;
        int amount;
    }

    static final class Item {
        String id, tn, state = "PENDING";
        Tx tx;
        int amount, promo;
    }

    static final class Offline {
        String id, code, tenant, communityCode, entireRent, ownerName, ownerMobile, ownerCardNo,
                ownerCardIssue, ownerCardBranch, created;
        final List<String> imgIds = new ArrayList<>();
        LocalDate begin;
        int price, depositMonth, periodMonth, rentPeriod, paidNum, status = 1; // 1 in effect, -1 cancelled
    }

    static final class RentCard {
        final String code;
        final int amount;
        String usedBy = "";

        RentCard(String code, int amount) {
            this.code = code;
            this.amount = amount;
        }
    }

    record Community(String code, String name, String disId, String bizId, String lineId, String stationId,
                     String address, String lng, String lat) {
    }

    record Named(String id, String name, String parent) {
    }

    // ---- seed catalogues (Beijing, city code 110000) ----

    static final List<Named> DISTRICTS = List.of(new Named("1", "朝阳", ""), new Named("2", "海淀", ""),
            new Named("3", "东城", ""), new Named("4", "西城", ""), new Named("5", "丰台", ""));
    static final List<Named> BIZ = List.of(new Named("11", "望京", "1"), new Named("12", "三里屯", "1"),
            new Named("13", "国贸", "1"), new Named("21", "中关村", "2"), new Named("22", "五道口", "2"),
            new Named("31", "东直门", "3"), new Named("41", "西单", "4"), new Named("51", "方庄", "5"));
    static final List<Named> LINES = List.of(new Named("L1", "1号线", ""), new Named("L5", "5号线", ""),
            new Named("L13", "13号线", ""));
    static final List<Named> STATIONS = List.of(new Named("S101", "国贸", "L1"), new Named("S102", "西单", "L1"),
            new Named("S103", "四惠", "L1"), new Named("S501", "蒲黄榆", "L5"), new Named("S502", "东单", "L5"),
            new Named("S1301", "五道口", "L13"), new Named("S1302", "望京西", "L13"), new Named("S1303", "东直门", "L13"));
    static final List<Community> COMMUNITIES = List.of(
            new Community("C1001", "望京西园", "1", "11", "L13", "S1302", "望京西路48号", "116.4702", "39.9968"),
            new Community("C1002", "三里屯SOHO", "1", "12", "", "", "工人体育场北路8号", "116.4551", "39.9339"),
            new Community("C1003", "建外SOHO", "1", "13", "L1", "S101", "东三环中路39号", "116.4598", "39.9055"),
            new Community("C1004", "中关村南小区", "2", "21", "", "", "中关村南大街12号", "116.3251", "39.9668"),
            new Community("C1005", "华清嘉园", "2", "22", "L13", "S1301", "成府路1号", "116.3385", "39.9925"),
            new Community("C1006", "东直门外小区", "3", "31", "L13", "S1303", "东直门外大街6号", "116.4348", "39.9412"),
            new Community("C1007", "西单北大街小区", "4", "41", "L1", "S102", "西单北大街120号", "116.3741", "39.9110"),
            new Community("C1008", "芳城园", "5", "51", "L5", "S501", "方庄路16号", "116.4290", "39.8650"));
    /** Bank code, name, branch name required. */
    static final String[][] BANKS = {{"ICBC", "中国工商银行", "true"}, {"ABC", "中国农业银行", "true"},
            {"BOC", "中国银行", "true"}, {"CCB", "中国建设银行", "true"}, {"BCM", "交通银行", "false"},
            {"CMB", "招商银行", "false"}};
    static final String[] HOUSE_STATUS = {"未完成", "待审核", "待出租", "已出租", "已锁定"};
    static final String[] SETTING_KEYS = {"bed", "wardrobe", "sofa", "air-condition", "freezer", "washer", "tv",
            "desk", "wifi", "computerDesk", "heater", "oven", "microwave"};
    // The first-payment promotion (seed): shown before the first payment of a contract's first period.
    static final String PROMO_TITLE = "首次在线支付立减";
    static final String PROMO_DESC = "首期租金在线支付满1000元立减50元";
    static final int PROMO_AMOUNT = 50, PROMO_MIN = 1000;

    /** The current state (after the seed catalogues, which its constructor reads); reset replaces it. */
    static Store s = new Store();

    // ---- state ----

    int seq = 1000;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> uidByPhone = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(); // phone/purpose -> code
    final Map<String, String> lastCode = new HashMap<>(); // phone -> latest code
    final Map<String, House> houses = new LinkedHashMap<>();
    final Map<String, Img> images = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>(); // "mid/x.jpg", "icons/..", "ids/.."
    final List<Appt> appts = new ArrayList<>();
    final Map<String, Contract> contracts = new LinkedHashMap<>();
    final Map<String, Plan> plans = new HashMap<>();
    final Map<String, Tx> txs = new HashMap<>();
    final Map<String, Item> items = new HashMap<>();
    final Set<String> gatewayPaid = new HashSet<>();
    String lastTn = "";
    final Map<String, Offline> offlines = new LinkedHashMap<>();
    final Map<String, RentCard> rentCards = new LinkedHashMap<>();
    final Map<String, Push> pushes = new HashMap<>(); // push key -> campaign
    boolean autoApprove = true;
    /** Paths whose next answer is cut off as if the network had dropped it (StubServer.failNext). */
    final java.util.Set<String> failNext = new java.util.HashSet<>();
    String latestVersion = ""; // "" = no newer version configured
    int latestVersionCode;
    boolean forcedUpdate;
    String changeLog = "";

    Store() {
        for (String[] c : new String[][] {{"RC100001", "100"}, {"RC100002", "200"}, {"RC100003", "500"},
                {"RC100004", "1000"}, {"RC100005", "100"}}) {
            rentCards.put(c[0], new RentCard(c[0], Integer.parseInt(c[1])));
        }
        // Seed landlord (phone 13800000000, password stub2468) with three available houses.
        User u = newUser("13800000000");
        u.password = "stub2468";
        u.name = "王房东";
        u.gender = "1";
        pushes.put("spring", new Push("租房活动", "春季租房，在线签约首期立减", "http://rental.example/images/icon-share.png",
                "http://m.rental.example/index?pushKey=spring"));
        // community, rent, whole, bedrooms, area, facing, isEs, intro; halls, decoration, floor, usage, own room
        Object[][] seed = {{"C1001", 4500, "1", "2", "78", "南", "0", "望京西园两居，南北通透，近13号线。",
                "1", "简装", "6/18层", "住宅", "整套两居"},
                {"C1005", 2800, "0", "3", "25", "东", "0", "华清嘉园合租主卧，带独立卫生间。",
                        "1", "精装", "12/24层", "住宅", "主卧"},
                {"C1003", 8800, "1", "1", "55", "东南", "1", "建外SOHO精装公寓，拎包入住。",
                        "0", "豪华装修", "21/32层", "商住", "整套公寓"}};
        for (Object[] d : seed) {
            House h = new House();
            h.sellId = id();
            h.owner = u.uid;
            h.communityCode = (String) d[0];
            h.price = (Integer) d[1];
            h.entireRent = (String) d[2];
            h.bedroom = (String) d[3];
            h.area = (String) d[4];
            h.orientation = (String) d[5];
            h.isEs = (String) d[6];
            h.intro = (String) d[7];
            h.hall = (String) d[8];
            h.fitment = (String) d[9];
            h.floor = (String) d[10];
            h.roomUse = (String) d[11];
            h.fees.add("物业费");
            h.status = 2;
            // Each later seed house is one hour older than the one before it, so the first one
            // sorts as newest.
            h.pubTime = System.currentTimeMillis() - 3600_000L * houses.size();
            for (String k : SETTING_KEYS) {
                h.settings.put(k, 1);
            }
            for (int i = 0; i < 2; i++) {
                Img img = new Img();
                img.id = id();
                img.file = "seed-" + img.id + ".png";
                img.owner = u.uid;
                img.sellId = h.sellId;
                images.put(img.id, img);
                files.put("mid/" + img.file, png(0x3070a0 + 0x203010 * i + 0x100 * houses.size()));
                h.imgIds.add(img.id);
            }
            houses.put(h.sellId, h);
        }
        List<House> seeded = new ArrayList<>(houses.values());
        for (int i = 0; i < seed.length; i++) {
            House h = seeded.get(i);
            room(h, (String) seed[i][12], h.area + "㎡ " + h.orientation, h.price, false);
        }
        seeded.get(0).offers.add(new Offer(id(), "张经纪", "1", "13700000001", "http://rental.example/images/agent-1.png",
                "带看成交奖励200元"));
        room(seeded.get(1), "次卧", "15㎡ 南", 2200, false);
        room(seeded.get(1), "小次卧", "10㎡ 北", 1600, true);
    }

    private void room(House h, String name, String info, int price, boolean rented) {
        Room r = new Room();
        r.id = id();
        r.name = name;
        r.info = info;
        r.price = price;
        r.rented = rented;
        h.rooms.add(r);
    }

    // ---- helpers ----

    String id() {
        // Ids count up from 1001 and are shared by every kind of record, including the seed
        // houses, images, rooms and offers.
        return String.valueOf(++seq);
    }

    User newUser(String phone) {
        User u = new User();
        u.uid = id();
        u.phone = phone;
        users.put(u.uid, u);
        uidByPhone.put(phone, u.uid);
        return u;
    }

    User byPhone(String phone) {
        String uid = uidByPhone.get(phone);
        return uid == null ? null : users.get(uid);
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        u.tokens.add(t);
        return t;
    }

    /** The logged-in user from uid + token, or code 1. */
    User auth(Req r) {
        User u = users.get(r.p("uid"));
        if (u == null || !u.tokens.contains(r.p("token"))) {
            throw new Fail("登录已失效，请重新登录", "token.invalid");
        }
        return u;
    }

    /** SMS stand-in: the code is only written to the server log; tests read it with StubServer.smsCode. */
    String sendCode(String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号码");
        }
        String code = String.format("%06d", RND.nextInt(1_000_000));
        // A new code replaces any earlier code for the same phone and purpose.
        codes.put(phone + "/" + purpose, code);
        lastCode.put(phone, code);
        System.out.println("[stub] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    void checkCode(String phone, String purpose, String code, boolean consume) {
        String want = codes.get(phone + "/" + purpose);
        if (want == null || !want.equals(code)) {
            throw new Fail("验证码错误", "code.error");
        }
        // Without consume, the same code passes again on later checks.
        if (consume) {
            codes.remove(phone + "/" + purpose);
        }
    }

    House house(String sellId) {
        House h = houses.get(sellId);
        if (h == null) {
            throw new Fail("房源不存在");
        }
        return h;
    }

    House ownHouse(User u, String sellId) {
        House h = house(sellId);
        if (!h.owner.equals(u.uid)) {
            throw new Fail("这不是您的房源");
        }
        return h;
    }

    static Community community(String code) {
        for (Community c : COMMUNITIES) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        // An unknown code gives a blank record with that code, never null.
        return new Community(code == null ? "" : code, "", "", "", "", "", "", "", "");
    }

    static Named named(List<Named> list, String id) {
        for (Named n : list) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return new Named("", "", "");
    }

    static String bankName(String ab) {
        for (String[] b : BANKS) {
            if (b[0].equalsIgnoreCase(ab)) {
                return b[1];
            }
        }
        return ab;
    }

    /** Stores an uploaded file under folder ("mid", "icons", "ids") and returns its new name. */
    String saveFile(String folder, byte[] data) {
        // Only the first two bytes of the PNG signature are checked; any other data is named .jpg.
        String ext = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? ".png" : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ext;
        files.put(folder + "/" + name, data);
        return name;
    }

    String imgFile(String imgId) {
        Img i = images.get(imgId);
        return i == null ? "" : i.file;
    }

    String cover(House h) {
        return h.imgIds.isEmpty() ? "" : imgFile(h.imgIds.get(0));
    }

    List<Object> imgFiles(House h) {
        List<Object> l = new ArrayList<>();
        for (String id : h.imgIds) {
            l.add(imgFile(id));
        }
        return l;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String day(LocalDate d) {
        return d == null ? "" : d.format(DAY);
    }

    /** yyyy-MM-dd, yyyy-M-d, or epoch seconds / milliseconds; null when unreadable. */
    static LocalDate parseDate(String s) {
        s = s == null ? "" : s.trim();
        try {
            if (s.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                // Anything after a space is dropped. An impossible day or month makes LocalDate.of
                // throw, and the catch turns that into null.
                String[] p = s.substring(0, s.indexOf(' ') < 0 ? s.length() : s.indexOf(' ')).split("-");
                return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            }
            if (s.matches("\\d{9,13}")) {
                long v = Long.parseLong(s);
                // Values of 12 or 13 digits are read as milliseconds. Values of 9 to 11 digits are
                // read as seconds and multiplied by 1000.
                return Instant.ofEpochMilli(s.length() > 11 ? v : v * 1000).atZone(ZoneId.systemDefault()).toLocalDate();
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    static int toInt(String s, int dflt) {
        try {
            // Halves round up, so "12.5" gives 13. A null or non-numeric value falls into the
            // catch and gives dflt.
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String mask(String s) {
        // For example, "ab" gives "a*" and a 6-character value gives "a****f". An 11-digit phone
        // number keeps its first 4 and last 4 characters around 3 stars.
        if (s.length() <= 2) {
            return s.isEmpty() ? "" : s.charAt(0) + "*";
        }
        if (s.length() <= 8) {
            return s.charAt(0) + "*".repeat(s.length() - 2) + s.charAt(s.length() - 1);
        }
        return s.substring(0, 4) + "*".repeat(s.length() - 8) + s.substring(s.length() - 4);
    }

    /** A 16x16 one-colour PNG, made by hand (no AWT). */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                // Each scanline begins with a filter-type byte of 0, meaning no filter.
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write((rgb >> 16) & 0xff);
                    raw.write((rgb >> 8) & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater def = new Deflater();
            def.setInput(raw.toByteArray());
            def.finish();
            byte[] buf = new byte[4096];
            // One deflate call is enough: the 784 raw bytes (16 rows of 1 + 48) compress to well
            // under 4096.
            int n = def.deflate(buf);
            byte[] idat = java.util.Arrays.copyOf(buf, n);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            // The header gives a 16 by 16 image with 8 bits per sample, colour type 2 (RGB), and
            // no interlacing.
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        // The CRC covers the chunk type and its data but not the length, as PNG requires.
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
