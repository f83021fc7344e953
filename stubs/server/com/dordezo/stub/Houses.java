// Stub server (part): houses: a landlord's listings with their raw-body image uploads, cover,
// re-top and unlist; the community catalogue; the home list, filtered search, dictionaries,
// keyword suggestions and house detail (with its offers and other rooms); bookmarks; viewing
// appointments.
// Platform review is stood in for by auto-approval: publish and update set status 2 at once
// (StubServer.setAutoApprove(false) keeps them at 1 until StubServer.approveHouse).
package com.dordezo.stub;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.dordezo.stub.Json.arr;
import static com.dordezo.stub.Json.obj;
import static com.dordezo.stub.Json.ok;

final class Houses {
    private Houses() {
    }

    static final int PAGE = 10;

    static void routes(Map<String, StubServer.Route> m) {
        m.put("/sell/list", Houses::myList);
        m.put("/sell/getHouseSummary", Houses::summary);
        m.put("/sell/publish", r -> save(r, false));
        m.put("/sell/update", r -> save(r, true));
        m.put("/sell/saveImg", r -> saveImg(r, false));
        m.put("/sell/SaveImgForOfficial", r -> saveImg(r, true));
        m.put("/sell/delImg", Houses::delImg);
        m.put("/sell/setCover", Houses::setCover);
        m.put("/sell/refreshHouse", r -> {
            Store.House h = Store.s.ownHouse(Store.s.auth(r), r.p("sellId"));
            if (h.status != 2) {
                throw new Fail("只有待出租的房源可以置顶");
            }
            h.pubTime = System.currentTimeMillis();
            return ok();
        });
        m.put("/sell/OutSelled", r -> {
            Store.House h = Store.s.ownHouse(Store.s.auth(r), r.p("sellId"));
            if (h.status != 2) {
                throw new Fail("只有待出租的房源可以下架");
            }
            h.status = 3;
            return ok();
        });
        m.put("/sell/getcom", Houses::communities);
        m.put("/main/", Houses::home);
        m.put("/main", Houses::home);
        m.put("/search/indexV3", Houses::search);
        m.put("/search/getHouseDetailV3", Houses::detail);
        m.put("/find/getDistrictDic", r -> ok("docs", dictionary(Store.DISTRICTS, Store.BIZ, "dic", "biz")));
        m.put("/find/getSubwayDic", r -> ok("docs", dictionary(Store.LINES, Store.STATIONS, "sub", "station")));
        m.put("/find/words", Houses::words);
        m.put("/find/mark", r -> {
            Store.User u = Store.s.auth(r);
            Store.s.house(r.p("sellId"));
            u.marks.remove(r.p("sellId"));
            u.marks.put(r.p("sellId"), r.p("roomId"));
            return ok();
        });
        m.put("/find/unMark", r -> {
            Store.s.auth(r).marks.remove(r.p("sellId"));
            return ok();
        });
        m.put("/find/getMarkList", r -> {
            Store.User u = Store.s.auth(r);
            List<String> ids = new ArrayList<>(u.marks.keySet());
            java.util.Collections.reverse(ids);
            List<Object> docs = new ArrayList<>();
            for (String id : ids) {
                Store.House h = Store.s.houses.get(id);
                if (h != null) {
                    docs.add(l2(h));
                }
            }
            return ok("numFound", docs.size(), "docs", docs);
        });
        m.put("/user/canAppointment", Houses::canAppoint);
        m.put("/user/appointmentHouse", Houses::appoint);
        m.put("/user/getAppointmentInfo", Houses::appointments);
    }

    // ---- landlord ----

    private static Object myList(Req r) {
        Store.User u = Store.s.auth(r);
        String type = r.p("type");
        List<Store.House> mine = Store.s.houses.values().stream()
                .filter(h -> h.owner.equals(u.uid) && (type.isEmpty() || String.valueOf(h.status).equals(type)))
                .sorted(Comparator.comparingLong((Store.House h) -> h.pubTime).reversed()).toList();
        List<Object> docs = page(mine, r.num("p", 1)).stream().map(Houses::manageItem).collect(Collectors.toList());
        return ok("numFound", mine.size(), "docs", docs);
    }

    private static Map<String, Object> manageItem(Store.House h) {
        String st = Store.HOUSE_STATUS[h.status];
        String live = h.status == 2 ? "1" : "0";
        return obj("id", h.sellId, "sellId", h.sellId, "status", h.status, "statusCode", h.status,
                "statusText", st, "refreshText", "置顶", "refreshFlag", live, "leaseOutFlag", live,
                "callPhone", "", "phone", Store.s.users.get(h.owner).phone, "agencyName", "", "publishDate", pubDate(h),
                "community", h.com().name(), "layout", layout(h), "price", String.valueOf(h.price),
                "image", Store.s.cover(h));
    }

    private static Object summary(Req r) {
        Store.House h = Store.s.ownHouse(Store.s.auth(r), r.p("sellId"));
        List<Object> imgs = new ArrayList<>();
        for (String id : h.imgIds) {
            imgs.add(obj("id", id, "url", Store.s.imgFile(id)));
        }
        Map<String, Object> settings = obj();
        settings.putAll(h.settings);
        return ok("imgs", imgs, "price", String.valueOf(h.price), "canCheckInDate", Store.day(h.checkIn),
                "description", h.intro, "comAddress", h.com().name() + " " + h.com().address(),
                "house_id", h.communityCode, "communityCode", h.communityCode, "entire_rent", h.entireRent,
                "deposit_month", String.valueOf(h.depositMonth), "period_month", String.valueOf(h.periodMonth),
                "status", h.status, "settings", settings);
    }

    private static Object save(Req r, boolean update) {
        Store.User u = Store.s.auth(r);
        Store.House h;
        if (update) {
            h = Store.s.ownHouse(u, r.p("sellId"));
            if (h.status == 3 || h.status == 4) {
                throw new Fail("房源已出租或已锁定，不能修改");
            }
        } else {
            h = new Store.House();
            h.owner = u.uid;
        }
        String com = r.need("communityCode", "小区");
        if (Store.community(com).name().isEmpty()) {
            throw new Fail("请从列表中选择小区");
        }
        int price = Store.toInt(r.p("price"), 0);
        if (price <= 0) {
            throw new Fail("请填写租金");
        }
        List<String> imgIds = new ArrayList<>();
        for (String id : r.p("image").split(",")) {
            Store.Img img = Store.s.images.get(id.trim());
            if (img != null && img.owner.equals(u.uid) && !imgIds.contains(img.id)) {
                imgIds.add(img.id);
            }
        }
        if (imgIds.isEmpty() && !update) {
            throw new Fail("请至少上传一张房源图片");
        }
        h.communityCode = com;
        h.price = price;
        h.intro = r.p("intro");
        h.checkIn = java.util.Objects.requireNonNullElse(Store.parseDate(r.p("checkInDate")), java.time.LocalDate.now());
        h.depositMonth = Math.max(0, r.num("depositMonth", 1));
        h.periodMonth = Math.max(1, r.num("periodMonth", 3));
        h.entireRent = "0".equals(r.p("entireRent")) ? "0" : "1";
        for (String kv : r.p("setting").split(",")) {
            int c = kv.lastIndexOf(':');
            if (c > 0) {
                h.settings.put(kv.substring(0, c).trim(), Store.toInt(kv.substring(c + 1), 0));
            }
        }
        // Not sent by the app's editor; kept when a caller sends them (used by the search filters).
        h.area = r.p("area").isEmpty() ? h.area : r.p("area");
        h.bedroom = r.p("bedroom", "bedroomNum").isEmpty() ? h.bedroom : r.p("bedroom", "bedroomNum");
        h.orientation = r.p("orientation").isEmpty() ? h.orientation : r.p("orientation");
        if (!update) {
            h.sellId = Store.s.id();
            Store.s.houses.put(h.sellId, h);
        }
        if (!imgIds.isEmpty()) {
            h.imgIds.clear();
            h.imgIds.addAll(imgIds);
            for (String id : imgIds) {
                Store.s.images.get(id).sellId = h.sellId;
            }
        }
        h.status = Store.s.autoApprove ? 2 : 1;
        h.pubTime = System.currentTimeMillis();
        return ok("sellId", h.sellId);
    }

    /** Raw-body upload of a house or offline-contract picture; reply {"imgId","url"}. */
    private static Object saveImg(Req r, boolean toHouse) {
        Store.User u = Store.s.auth(r);
        Store.House h = toHouse ? Store.s.ownHouse(u, r.p("sellId")) : null;
        if (r.data.length == 0) {
            throw new Fail("图片为空");
        }
        Store.Img img = new Store.Img();
        img.id = Store.s.id();
        img.file = Store.s.saveFile("mid", r.data);
        img.owner = u.uid;
        img.draftKey = r.p("devSellId");
        Store.s.images.put(img.id, img);
        if (h != null) {
            img.sellId = h.sellId;
            h.imgIds.add(img.id);
        }
        return ok("imgId", img.id, "url", img.file);
    }

    private static Object delImg(Req r) {
        Store.User u = Store.s.auth(r);
        for (String id : r.p("imgIds").split(",")) {
            Store.Img img = Store.s.images.get(id.trim());
            if (img == null) {
                continue;
            }
            if (!img.owner.equals(u.uid)) {
                throw new Fail("不能删除别人的图片");
            }
            Store.s.images.remove(img.id);
            Store.s.files.remove("mid/" + img.file);
            for (Store.House h : Store.s.houses.values()) {
                h.imgIds.remove(img.id);
            }
            for (Store.Offline o : Store.s.offlines.values()) {
                o.imgIds.remove(img.id);
            }
        }
        return ok();
    }

    private static Object setCover(Req r) {
        Store.House h = Store.s.ownHouse(Store.s.auth(r), r.p("sellId"));
        String id = r.p("imgId");
        if (!h.imgIds.remove(id)) {
            throw new Fail("图片不存在");
        }
        h.imgIds.add(0, id);
        return ok();
    }

    private static Object communities(Req r) {
        String kn = r.keyword("kn");
        List<Object> docs = new ArrayList<>();
        for (Store.Community c : Store.COMMUNITIES) {
            String district = Store.named(Store.DISTRICTS, c.disId()).name();
            if (!kn.isEmpty() && !(c.name() + district + c.address()).contains(kn)) {
                continue;
            }
            long num = available().stream().filter(h -> h.communityCode.equals(c.code())).count();
            String title = kn.isEmpty() ? c.name() : c.name().replace(kn, "<font color='#ff6600'>" + kn + "</font>");
            docs.add(obj("id", c.code(), "title", title, "bdName", c.name(), "name", c.name(),
                    "value", district + "-" + c.address(), "address", c.address(), "flag", "1", "communityId", c.code(),
                    "communityCode", c.code(), "lng", c.lng(), "lat", c.lat(), "num", String.valueOf(num)));
        }
        return ok("numFound", docs.size(), "docs", docs);
    }

    // ---- browse and search ----

    static List<Store.House> available() {
        return Store.s.houses.values().stream().filter(h -> h.status == 2)
                .sorted(Comparator.comparingLong((Store.House h) -> h.pubTime).reversed()).toList();
    }

    static <T> List<T> page(List<T> all, int p) {
        int from = Math.max(0, (p - 1) * PAGE);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static Object home(Req r) {
        List<Store.House> all = available();
        if (all.isEmpty() && r.num("p", 1) == 1) {
            // no house at all: code 1, which the home list shows as its empty page
            throw new Fail("暂无房源");
        }
        return ok("numFound", all.size(), "docs", page(all, r.num("p", 1)).stream().map(Houses::l2).toList());
    }

    private static Object search(Req r) {
        List<Store.House> hits = new ArrayList<>(available().stream().filter(h -> matches(h, r)).toList());
        if ("price".equals(r.p("orderType"))) {
            Comparator<Store.House> byPrice = Comparator.comparingInt(h -> h.price);
            hits.sort("desc".equals(r.p("order")) ? byPrice.reversed() : byPrice);
        }
        return ok("numFound", hits.size(), "docs", page(hits, r.num("p", 1)).stream().map(Houses::l2).toList());
    }

    private static boolean matches(Store.House h, Req r) {
        Store.Community c = h.com();
        String q = r.keyword("q");
        if (!q.isEmpty()) {
            String text = c.name() + " " + c.address() + " " + Store.named(Store.DISTRICTS, c.disId()).name() + " "
                    + Store.named(Store.BIZ, c.bizId()).name() + " " + Store.named(Store.STATIONS, c.stationId()).name()
                    + " " + Store.named(Store.LINES, c.lineId()).name() + " " + h.intro;
            if (!text.toLowerCase().contains(q.toLowerCase())) {
                return false;
            }
        } else if (!eq(r.p("disId"), c.disId()) || !eq(r.p("bizId"), c.bizId()) || !eq(r.p("lineId"), c.lineId())
                || !eq(r.p("stationId"), c.stationId())) {
            return false;
        }
        if (!inRange(r.p("price"), String.valueOf(h.price)) || !inRange(r.p("bedroomNums"), h.bedroom)
                || !inRange(r.p("area"), h.area) || !eq(r.p("isEs"), h.isEs) || !eq(r.p("entireRent"), h.entireRent)) {
            return false;
        }
        String o = r.p("orientation");
        if (o.equals("other")) {
            return !h.orientation.isEmpty() && !List.of("东", "南", "西", "东南").contains(h.orientation);
        }
        return eq(o, h.orientation);
    }

    private static boolean eq(String want, String have) {
        return want.isEmpty() || want.equals(have);
    }

    /** "[min,max]" with * for an open end; a house without the value does not match a set filter. */
    private static boolean inRange(String range, String value) {
        String s = range.replace("[", "").replace("]", "").trim();
        if (s.isEmpty()) {
            return true;
        }
        if (value.isEmpty()) {
            return false;
        }
        String[] p = s.split(",");
        double v = Store.toInt(value, 0);
        double lo = p[0].trim().equals("*") ? Double.NEGATIVE_INFINITY : Store.toInt(p[0], 0);
        double hi = p.length < 2 || p[1].trim().equals("*") ? Double.POSITIVE_INFINITY : Store.toInt(p[1], 0);
        return v >= lo && v <= hi;
    }

    /** A house as the home list, search and favourites show it. */
    static Map<String, Object> l2(Store.House h) {
        Store.Community c = h.com();
        String station = Store.named(Store.STATIONS, c.stationId()).name();
        return obj("sellId", h.sellId, "pubDate", pubDate(h), "images", Store.s.imgFiles(h), "comName", c.name(),
                "title", c.name() + " " + layout(h), "subTitle", Store.named(Store.DISTRICTS, c.disId()).name() + " "
                        + Store.named(Store.BIZ, c.bizId()).name() + (station.isEmpty() ? "" : " 近" + station + "站"),
                "propertyAddress", c.address(), "price", String.valueOf(h.price), "houseNum", "1", "roomId", "",
                "offerId", "");
    }

    static String layout(Store.House h) {
        return ("1".equals(h.entireRent) ? "整租" : "合租") + (h.bedroom.isEmpty() ? "" : " " + h.bedroom + "室");
    }

    static String pubDate(Store.House h) {
        return Store.day(Instant.ofEpochMilli(h.pubTime).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    static String payType(int deposit, int period) {
        return "押" + deposit + "付" + period;
    }

    static String avatarUrl(Store.User u) {
        return u.avatar.isEmpty() ? "http://rental.example/images/avatar-default.png" : "http://api.app.example/icons/" + u.avatar;
    }

    private static Object detail(Req r) {
        Store.House h = Store.s.house(r.p("sellId", "house_sell_id"));
        Store.User viewer = Store.s.users.get(r.p("uid"));
        if (viewer != null && !viewer.tokens.contains(r.p("token"))) {
            viewer = null;
        }
        Store.User owner = Store.s.users.get(h.owner);
        Store.Community c = h.com();
        String district = Store.named(Store.DISTRICTS, c.disId()).name();
        int mark = viewer != null && viewer.marks.containsKey(h.sellId) ? 1 : 0;
        String whole = "1".equals(h.entireRent) ? "整租" : "合租";
        String pay = payType(h.depositMonth, h.periodMonth);
        Map<String, Object> settings = obj();
        for (String k : Store.SETTING_KEYS) {
            settings.put(k, String.valueOf(h.settings.getOrDefault(k, 0)));
        }
        settings.put("diningTable", "0");
        String avatar = avatarUrl(owner);
        boolean signed = false;
        if (viewer != null) {
            for (Store.Contract k : Store.s.contracts.values()) {
                signed |= k.sellId.equals(h.sellId) && k.tenant.equals(viewer.uid) && k.status > 0;
            }
        }
        List<Object> recommends = new ArrayList<>();
        for (Store.House o : available()) {
            if (!o.sellId.equals(h.sellId) && recommends.size() < 3) {
                recommends.add(obj("house_sell_id", o.sellId, "img_url", Store.s.cover(o), "roomAd", o.com().name(),
                        "rent_price_month", String.valueOf(o.price), "entire_rent", "1".equals(o.entireRent) ? "整租" : "合租",
                        "bedroom", o.bedroom, "hall", o.hall, "room_type", "1".equals(o.entireRent) ? "整租" : "合租",
                        "area", o.area));
            }
        }
        // The room asked for (else the listing's own); the house's other rooms follow as referHouse.
        Store.Room room = h.rooms.stream().filter(m -> m.id.equals(r.p("roomId"))).findFirst()
                .orElse(h.rooms.isEmpty() ? null : h.rooms.get(0));
        List<Object> others = new ArrayList<>();
        for (Store.Room m : h.rooms) {
            if (m != room) {
                others.add(obj("name", m.name, "info", m.info, "price", String.valueOf(m.price), "image", Store.s.cover(h),
                        "rentable", !m.rented && h.status == 2, "sellId", h.sellId, "roomId", m.id));
            }
        }
        List<Object> offers = new ArrayList<>();
        for (Store.Offer o : h.offers) {
            offers.add(obj("id", o.id(), "name", o.name(), "gender", o.gender(), "phone", o.phone(), "icon", o.icon(),
                    "intro", o.intro()));
        }
        String price = String.valueOf(room == null ? h.price : room.price);
        return ok("insurance", "", "position", c.lat() + "," + c.lng(), "desc", h.intro, "buildingYear", "",
                "positionX", c.lng(), "positionY", c.lat(), "checkIn", Store.day(h.checkIn),
                "checkTime", Store.day(h.checkIn), "area", h.area, "price", price, "toilet", "",
                "floor", h.floor, "address", district + " " + c.address(), "payType", pay, "buildingType", "",
                "orentation", h.orientation, "bonus", "", "communityName", c.name(), "fitmentType", h.fitment,
                "room", h.bedroom, "entireRent", h.entireRent, "depositFee", String.valueOf(h.price * h.depositMonth),
                "roomType", whole, "feature", "", "icons", "", "offerSubtitle", "", "offerTitle", "",
                "contact", owner.displayName(), "intro", "", "agencyExt", "", "customerExt", "",
                "phoneNum", owner.phone, "agencyId", "", "houseType", "PERSON", "actor", "房东",
                "gender", "2".equals(owner.gender) ? 2 : 1, "status", h.status, "canNotRent", h.status != 2,
                "mark", mark, "agencyGroup", "", "roomUse", h.roomUse, "buildType", "",
                "imgs", Store.s.imgFiles(h), "fee", h.fees, "roomSettings", settings,
                "houseSettings", settings, "offers", offers,
                "owner", obj("actor", "房东", "agencyGroup", "", "contact", owner.displayName(), "houseType", "PERSON",
                        "icon", avatar, "phoneNum", owner.phone, "intro", "", "name", owner.displayName(),
                        "type", "房东", "avatar", avatar),
                "footer", obj("actor", "房东", "contact", owner.displayName(), "houseType", "PERSON", "icon", avatar,
                        "intro", "", "offerId", "", "phoneNum", owner.phone),
                "description", h.intro, "images", Store.s.imgFiles(h), "leaseTerm", "",
                "rentMode", "1".equals(h.entireRent) ? "1" : "0", "roomName", room == null ? "" : room.name,
                "commission", "", "commissionType", "", "firstTag", whole, "secondTag", pay, "thirdTag", district,
                "summary", c.name() + " " + whole + " " + h.price + "元/月", "recommends", recommends,
                "referHouse", others, "signed", signed, "sellId", h.sellId);
    }

    private static List<Object> dictionary(List<Store.Named> tops, List<Store.Named> subs, String top, String sub) {
        String idKey = top.equals("dic") ? "dic_id" : "sub_code", nameKey = top.equals("dic") ? "dic_name" : "sub_name";
        String subId = sub.equals("biz") ? "biz_id" : "station_code", subName = sub.equals("biz") ? "biz_name" : "station_name";
        List<Object> docs = new ArrayList<>();
        docs.add(obj(idKey, "", nameKey, "不限", "biz", arr(obj(subId, "", subName, "不限"))));
        for (Store.Named t : tops) {
            List<Object> biz = arr(obj(subId, "", subName, "不限"));
            for (Store.Named s : subs) {
                if (s.parent().equals(t.id())) {
                    biz.add(obj(subId, s.id(), subName, s.name()));
                }
            }
            docs.add(obj(idKey, t.id(), nameKey, t.name(), "biz", biz));
        }
        return docs;
    }

    private static Object words(Req r) {
        String q = r.keyword("q");
        List<Object> docs = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Store.Community c : Store.COMMUNITIES) {
                if (c.name().contains(q) || c.address().contains(q)) {
                    long n = available().stream().filter(h -> h.communityCode.equals(c.code())).count();
                    docs.add(obj("title", c.name(), "desc", "小区 · " + n + "套在租", "params", "q=" + c.name()));
                }
            }
            for (List<Store.Named> l : List.of(Store.DISTRICTS, Store.BIZ, Store.STATIONS)) {
                for (Store.Named n : l) {
                    if (n.name().contains(q)) {
                        String kind = l == Store.DISTRICTS ? "区域" : l == Store.BIZ ? "商圈" : "地铁站";
                        docs.add(obj("title", n.name(), "desc", kind, "params", "q=" + n.name()));
                    }
                }
            }
        }
        return ok("docs", docs);
    }

    // ---- viewings ----

    private static Store.House bookable(Store.User u, Req r) {
        Store.House h = Store.s.house(r.p("house_sell_id", "sellId"));
        if (h.owner.equals(u.uid)) {
            throw new Fail("不能预约自己的房源");
        }
        if (h.status != 2) {
            throw new Fail("该房源暂不可预约");
        }
        return h;
    }

    private static Object canAppoint(Req r) {
        Store.User u = Store.s.auth(r);
        Store.House h = bookable(u, r);
        List<Object> mine = new ArrayList<>();
        for (Store.Appt a : Store.s.appts) {
            if (a.tenant.equals(u.uid) && a.sellId.equals(h.sellId)) {
                // the booking form reads "0" as man, anything else as woman
                mine.add(obj("gender", "1".equals(a.gender) ? "0" : "1", "age", a.age, "msg", a.msg));
            }
        }
        return ok("appoint", mine);
    }

    private static Object appoint(Req r) {
        Store.User u = Store.s.auth(r);
        Store.House h = bookable(u, r);
        String time = r.p("appoint_time");
        if (!time.equals("0-0-0") && Store.parseDate(time) == null) {
            throw new Fail("请选择看房时间");
        }
        Store.Appt a = new Store.Appt();
        a.id = Store.s.id();
        a.sellId = h.sellId;
        a.roomId = r.p("room_id");
        a.offerId = r.p("offer_id");
        a.tenant = u.uid;
        a.landlord = h.owner;
        a.time = time;
        a.gender = r.p("gender");
        a.age = r.p("age");
        a.msg = r.p("msg");
        a.submitted = Store.now();
        Store.s.appts.add(a);
        return ok("id", a.id);
    }

    private static Object appointments(Req r) {
        Store.User u = Store.s.auth(r);
        boolean landlord = "1".equals(r.p("role"));
        List<Object> rows = new ArrayList<>();
        for (int i = Store.s.appts.size() - 1; i >= 0; i--) {
            Store.Appt a = Store.s.appts.get(i);
            if (!(landlord ? a.landlord : a.tenant).equals(u.uid) || !(r.p("id").isEmpty() || r.p("id").equals(a.id))) {
                continue;
            }
            Store.House h = Store.s.houses.get(a.sellId);
            String whole = "1".equals(h.entireRent) ? "整租" : "合租";
            String gender = "2".equals(a.gender) ? "女" : "1".equals(a.gender) ? "男" : "";
            String time = a.time.equals("0-0-0") ? "随时看房" : a.time;
            Map<String, Object> row = obj("id", a.id, "entire_rent", whole, "area", h.area, "appoint_time", time,
                    "community_name", h.com().name(), "submit_time", a.submitted, "gender", gender, "age", a.age,
                    "status", a.status);
            if (!r.p("id").isEmpty()) {
                Store.User other = Store.s.users.get(landlord ? a.tenant : a.landlord);
                row.putAll(obj("price", String.valueOf(h.price), "deposit_period", payType(h.depositMonth, h.periodMonth),
                        "msg", a.msg, "mobile", other.phone, "house_sell_id", a.sellId, "roomId", a.roomId,
                        "offer_id", a.offerId));
            }
            rows.add(row);
        }
        if (!r.p("id").isEmpty() && rows.isEmpty()) {
            throw new Fail("预约不存在");
        }
        return ok("status", 0, "numFound", rows.size(), "appoint_info", rows);
    }
}
