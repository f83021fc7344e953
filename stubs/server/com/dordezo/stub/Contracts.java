// Stub server (part): contracts: the tenant applies, the landlord confirms (which makes the pay
// plan) or rejects, the tenant cancels, pays (Payments) and moves in; contract lists, detail and
// the parties' identity data; offline (self-arranged) leases.
// A house is locked (status 4) from application until the contract closes (back to 2) or the
// tenant moves in (3, rented).
package com.dordezo.stub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dordezo.stub.Json.obj;
import static com.dordezo.stub.Json.ok;

final class Contracts {
    private Contracts() {
    }

    static final String[] CERT_TYPES = {"未设置", "身份证", "护照", "港澳通行证", "驾驶证"};

    static void routes(Map<String, StubServer.Route> m) {
        m.put("/contract/CanRent", r -> {
            Store.User u = Store.s.auth(r);
            return ok(status(u, rentable(u, r)));
        });
        m.put("/contract/getApplyInfo", Contracts::applyInfo);
        m.put("/contract/apply", Contracts::apply);
        m.put("/contract/GetContractDetail", r -> {
            Store.Contract k = party(Store.s.auth(r), r.p("contract_code"));
            Map<String, Object> res = ok(status(Store.s.users.get(k.tenant), Store.s.houses.get(k.sellId)));
            res.put("docs", detail(k));
            return res;
        });
        m.put("/contract/getOwnerContractList", r -> list(Store.s.auth(r), true));
        m.put("/contract/getRenterContractList", r -> list(Store.s.auth(r), false));
        m.put("/contract/Confirm", Contracts::confirm);
        m.put("/contract/CloseContract", Contracts::close);
        m.put("/contract/checkin", r -> {
            Store.User u = Store.s.auth(r);
            Store.Contract k = party(u, r.p("contract_code"));
            if (!k.tenant.equals(u.uid) || k.status != 3) {
                throw new Fail("当前租约状态不能确认入住");
            }
            k.status = 4;
            Store.s.houses.get(k.sellId).status = 3;
            return ok();
        });
        m.put("/contract/GetContractCustomerInfo", Contracts::customerInfo);
        m.put("/offline/contractPublish", r -> saveOffline(r, null));
        m.put("/offline/updateOfflineContract", r -> saveOffline(r, myOffline(Store.s.auth(r), r.p("contractId", "cid"))));
        m.put("/offline/getContractInfo", Contracts::offlineInfo);
        m.put("/offline/canPublish", r -> {
            Store.User u = Store.s.auth(r);
            boolean open = Store.s.offlines.values().stream().anyMatch(o -> o.tenant.equals(u.uid) && o.status > 0);
            return ok("canPublish", String.valueOf(!open));
        });
        m.put("/offline/getContractDetail", Contracts::offlineDetail);
        m.put("/offline/cancelContract", r -> {
            Store.Offline o = myOffline(Store.s.auth(r), r.p("contractId", "cid"));
            if (o.status < 0) {
                throw new Fail("租约已取消");
            }
            o.status = -1;
            return ok();
        });
    }

    // ---- online contracts ----

    /** The house the user may start renting, or code 1 with the reason. */
    private static Store.House rentable(Store.User u, Req r) {
        Store.House h = Store.s.house(r.p("house_sell_id", "sellId"));
        if (h.owner.equals(u.uid)) {
            throw new Fail("不能租自己的房源");
        }
        for (Store.Contract k : Store.s.contracts.values()) {
            if (k.sellId.equals(h.sellId) && k.tenant.equals(u.uid) && k.status > 0) {
                throw new Fail("您已申请过该房源，请在我的租约中查看");
            }
        }
        if (h.status != 2) {
            throw new Fail("该房源暂不可租");
        }
        return h;
    }

    /**
     * Signing-step fields (model ContractStatus); complete is the int 1 when the tenant's profile is done;
     * canRent holds while the house is for rent or locked by this tenant's own application.
     */
    static Map<String, Object> status(Store.User tenant, Store.House h) {
        Store.User o = Store.s.users.get(h.owner);
        boolean canRent = h.status == 2 || h.status == 4 && Store.s.contracts.values().stream()
                .anyMatch(k -> k.sellId.equals(h.sellId) && k.tenant.equals(tenant.uid) && k.status > 0);
        return obj("renterName", tenant.displayName(), "complete", tenant.complete() ? 1 : 0,
                "canRent", String.valueOf(canRent),
                "ownerName", o.displayName(), "ownerNameStr", Store.mask(o.displayName()),
                "ownerProfile", Store.mask(o.certNum), "ownerProfileName", CERT_TYPES[o.certType],
                "ownerProfileNameStr", CERT_TYPES[o.certType] + " " + Store.mask(o.certNum), "ownerTitle", "房东",
                "ownerType", "1");
    }

    private static Object applyInfo(Req r) {
        Store.User u = Store.s.auth(r);
        if (!r.p("contract_code").isEmpty()) {
            Store.Contract k = party(u, r.p("contract_code"));
            return ok(status(Store.s.users.get(k.tenant), Store.s.houses.get(k.sellId)));
        }
        Store.House h = Store.s.house(r.p("house_sell_id", "sellId"));
        return ok(status(u, h));
    }

    private static Object apply(Req r) {
        Store.User u = Store.s.auth(r);
        Store.House h = rentable(u, r);
        if (!u.complete()) {
            throw new Fail("请先完善个人资料");
        }
        String term = r.p("rentPeriod", "leaseTerm", "rent_period", "months");
        int months = Store.toInt(term.replaceAll("[^0-9]", ""), 0) * (term.contains("年") ? 12 : 1);
        if (months < 1 || months > 36) {
            throw new Fail("请设置租期");
        }
        LocalDate begin = Store.parseDate(r.p("checkInDate", "rentBeginDate", "check_in_date"));
        Store.Contract k = new Store.Contract();
        k.code = "HT" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + Store.s.id();
        k.sellId = h.sellId;
        k.roomId = r.p("room_id", "roomId");
        k.tenant = u.uid;
        k.owner = h.owner;
        k.status = 2;
        k.months = months;
        k.depositMonth = r.num("depositMonth", h.depositMonth);
        k.periodMonth = Math.max(1, r.num("periodMonth", h.periodMonth));
        k.price = h.price;
        k.begin = begin != null ? begin : h.checkIn.isAfter(LocalDate.now()) ? h.checkIn : LocalDate.now();
        k.created = Store.now();
        Store.s.contracts.put(k.code, k);
        h.status = 4;
        return ok("contract_code", k.code);
    }

    /** A contract the user is tenant or landlord of. */
    static Store.Contract party(Store.User u, String code) {
        Store.Contract k = Store.s.contracts.get(code);
        if (k == null || !(k.tenant.equals(u.uid) || k.owner.equals(u.uid))) {
            throw new Fail("租约不存在");
        }
        return k;
    }

    static String statusName(int st) {
        return switch (st) {
            case -1 -> "已取消";
            case -2 -> "房东已拒绝";
            case -3 -> "已取消";
            case -4 -> "已关闭";
            case 1 -> "待支付";
            case 2 -> "待房东确认";
            case 3 -> "待入住";
            case 4 -> "租约中";
            case 5 -> "部分支付";
            default -> "";
        };
    }

    /** Contract detail (object docs). */
    private static Map<String, Object> detail(Store.Contract k) {
        Store.User t = Store.s.users.get(k.tenant), o = Store.s.users.get(k.owner);
        Store.House h = Store.s.houses.get(k.sellId);
        List<Object> plans = new ArrayList<>();
        for (Store.Plan p : k.plans) {
            plans.add(planJson(k, p));
        }
        Map<String, Object> d = status(t, h);
        d.putAll(obj("community_name", h.com().name(), "community_id", h.communityCode, "contract_code", k.code,
                "owner_mobile", o.phone, "cert_num", t.certNum, "mobile", t.phone, "pay_plan", plans,
                "contract_status", k.status, "status_name", statusName(k.status), "house_sell_id", k.sellId,
                "room_id", k.roomId, "rent_begin_date", Store.day(k.begin), "rent_end_date", Store.day(k.end()),
                "rent_period", String.valueOf(k.months), "rent_price_month", String.valueOf(k.price),
                "deposit_month", String.valueOf(k.depositMonth), "period_month", String.valueOf(k.periodMonth),
                "deposit_fee", String.valueOf(k.price * k.depositMonth),
                "payType", Houses.payType(k.depositMonth, k.periodMonth), "pic_web_path", Store.s.cover(h)));
        return d;
    }

    static Map<String, Object> planJson(Store.Contract k, Store.Plan p) {
        Store.Tx tx = p.tx;
        int paid = tx == null ? 0 : tx.paid(), offline = tx == null ? 0 : tx.offline, card = credit(tx, "PREPAID");
        int credit = tx == null ? 0 : tx.credit() - card;
        // credit is what the period got besides the rent card, which rentCardAmount gives; paid,
        // paidTimes and actualPayment count online payments only, as above 0 they open SecondPaymentDetails
        return obj("creation_date", p.created, "last_change_date", p.lastChange, "pay_complete_date", p.completed,
                "pay_last_date", Store.day(p.payLast), "pay_period_begin_date", Store.day(p.begin),
                "pay_period_end_date", Store.day(p.end), "contract_code", k.code, "id", p.id, "snapshot_id", p.id,
                "period_nums", String.valueOf(p.num), "deposit_fee", p.deposit, "month_rent", p.monthRent,
                "service_fee", 0, "total_rent_fee", p.total(), "paid", paid, "paidOnline", paid,
                "paidOffline", offline, "credit", credit, "pay_status", payStatus(p), "can_pay", canPay(k, p),
                "paidTimes", tx == null ? 0 : tx.paidCount(), "rentCardAmount", card,
                "activitySubsidy", credit(tx, "PROM"), "subsidy", credit(tx, "PROM"),
                "actualPayment", paid);
    }

    static int credit(Store.Tx tx, String type) {
        return tx == null ? 0 : tx.credits.stream().filter(c -> c.type.equals(type)).mapToInt(c -> c.amount).sum();
    }

    /** "1" to pay, "2" partly paid (still to pay), "3" paid. */
    static String payStatus(Store.Plan p) {
        if (p.tx == null) {
            return "1";
        }
        return p.tx.remain() == 0 ? "3" : p.tx.remain() < p.total() ? "2" : "1";
    }

    /** Payable: contract confirmed and not closed, period unpaid, every earlier period paid. */
    static boolean canPay(Store.Contract k, Store.Plan p) {
        if (k.status != 1 && k.status != 3 && k.status != 4 && k.status != 5 || payStatus(p).equals("3")) {
            return false;
        }
        for (Store.Plan q : k.plans) {
            if (q.num < p.num && !payStatus(q).equals("3")) {
                return false;
            }
        }
        return true;
    }

    /** After any payment change: mark the period paid, move the contract 1 -> 5 -> 3. */
    static void settle(Store.Plan p) {
        Store.Contract k = Store.s.contracts.get(p.contractCode);
        p.lastChange = Store.now();
        if (p.tx.remain() == 0 && p.completed.isEmpty()) {
            p.completed = Store.now();
        }
        if (p.num == 1 && (k.status == 1 || k.status == 5)) {
            k.status = p.tx.remain() == 0 ? 3 : p.tx.remain() < p.total() ? 5 : 1;
        }
    }

    private static Object list(Store.User u, boolean asOwner) {
        List<Object> docs = new ArrayList<>();
        List<Store.Contract> all = new ArrayList<>(Store.s.contracts.values());
        java.util.Collections.reverse(all);
        for (Store.Contract k : all) {
            if (!(asOwner ? k.owner : k.tenant).equals(u.uid)) {
                continue;
            }
            Store.User t = Store.s.users.get(k.tenant), o = Store.s.users.get(k.owner);
            Store.House h = Store.s.houses.get(k.sellId);
            docs.add(obj("community_name", h.com().name(), "contract_code", k.code, "pic_web_path", Store.s.cover(h),
                    "owner_name", o.displayName(), "renter_name", t.displayName(), "owner_gender", o.gender,
                    "renter_gender", t.gender, "rent_begin_date", Store.day(k.begin), "rent_end_date", Store.day(k.end()),
                    "rent_period", String.valueOf(k.months), "contract_status", k.status,
                    "status_name", statusName(k.status), "status_code", k.status,
                    "canBeConfirmed", asOwner && k.status == 2, "entire_rent", h.entireRent,
                    "entireRent", "1".equals(h.entireRent) ? "整租" : "合租",
                    "payType", Houses.payType(k.depositMonth, k.periodMonth),
                    "deposit_month", String.valueOf(k.depositMonth), "period_month", String.valueOf(k.periodMonth),
                    "deposit_fee", String.valueOf(k.price * k.depositMonth), "rent_price_month", String.valueOf(k.price),
                    "room_id", k.roomId, "house_sell_id", k.sellId, "type", "ONLINE", "contract_id", k.code));
        }
        if (!asOwner) {
            List<Store.Offline> offs = new ArrayList<>(Store.s.offlines.values());
            java.util.Collections.reverse(offs);
            for (Store.Offline o : offs) {
                if (o.tenant.equals(u.uid)) {
                    docs.add(offlineItem(u, o));
                }
            }
        }
        return ok("numFound", docs.size(), "docs", docs);
    }

    private static Object confirm(Req r) {
        Store.User u = Store.s.auth(r);
        Store.Contract k = party(u, r.p("contract_code"));
        if (!k.owner.equals(u.uid) || k.status != 2) {
            throw new Fail("当前租约状态不能确认");
        }
        k.status = 1;
        int n = (k.months + k.periodMonth - 1) / k.periodMonth;
        for (int i = 0; i < n; i++) {
            Store.Plan p = new Store.Plan();
            p.id = Store.s.id();
            p.contractCode = k.code;
            p.num = i + 1;
            p.months = Math.min(k.periodMonth, k.months - i * k.periodMonth);
            p.begin = k.begin.plusMonths((long) i * k.periodMonth);
            p.end = p.begin.plusMonths(p.months).minusDays(1);
            p.payLast = i == 0 ? LocalDate.now().plusDays(3) : p.begin.minusDays(7);
            p.monthRent = k.price;
            p.deposit = i == 0 ? k.price * k.depositMonth : 0;
            p.created = p.lastChange = Store.now();
            k.plans.add(p);
            Store.s.plans.put(p.id, p);
        }
        return ok();
    }

    private static Object close(Req r) {
        Store.User u = Store.s.auth(r);
        Store.Contract k = party(u, r.p("contract_code"));
        if (k.owner.equals(u.uid) && k.status == 2) {
            k.status = -2;
        } else if (k.tenant.equals(u.uid) && (k.status == 2 || k.status == 1)) {
            k.status = k.status == 2 ? -1 : -3;
        } else {
            throw new Fail(k.status == 5 ? "已有付款，不能取消租约" : "当前租约状态不能取消");
        }
        for (Store.Plan p : k.plans) {
            if (p.tx != null) {
                p.tx.items.stream().filter(i -> i.state.equals("PENDING")).forEach(i -> i.state = "CANCELLED");
            }
        }
        Store.House h = Store.s.houses.get(k.sellId);
        if (h.status == 4) {
            h.status = 2;
        }
        return ok();
    }

    private static Object customerInfo(Req r) {
        Store.Contract k = party(Store.s.auth(r), r.p("contract_code"));
        return ok("renter", person(Store.s.users.get(k.tenant)), "owner", person(Store.s.users.get(k.owner)));
    }

    private static Map<String, Object> person(Store.User u) {
        return obj("mobile", u.phone, "name", u.name, "gender", u.gender,
                "cert_type", u.certType == 0 ? "" : String.valueOf(u.certType), "cert_num", u.certNum,
                "company", u.company, "last_education", u.education == 0 ? "" : String.valueOf(u.education),
                "jobs", u.jobs == 0 ? "" : String.valueOf(u.jobs), "cert_snapshot_path", u.certImg);
    }

    // ---- offline contracts ----

    private static Store.Offline myOffline(Store.User u, String id) {
        Store.Offline o = Store.s.offlines.get(id);
        if (o == null || !o.tenant.equals(u.uid)) {
            throw new Fail("租约不存在");
        }
        return o;
    }

    private static Object saveOffline(Req r, Store.Offline old) {
        Store.User u = Store.s.auth(r);
        if (old != null && old.status < 0) {
            throw new Fail("租约已取消，不能修改");
        }
        Store.Offline o = old != null ? old : new Store.Offline();
        String com = r.need("communityCode", "小区");
        LocalDate begin = Store.parseDate(r.p("rentBeginDate"));
        int price = Store.toInt(r.p("rentPrice"), 0), period = Store.toInt(r.p("rentPeriod"), 0);
        if (begin == null) {
            throw new Fail("请选择起租日期");
        }
        if (price <= 0) {
            throw new Fail("请填写租金");
        }
        if (period <= 0) {
            throw new Fail("请填写租期");
        }
        o.communityCode = com;
        o.begin = begin;
        o.price = price;
        o.rentPeriod = period;
        o.entireRent = "0".equals(r.p("entireRent")) ? "0" : "1";
        o.depositMonth = Math.max(0, r.num("depositMonth", 1));
        o.periodMonth = Math.max(1, r.num("periodMonth", 3));
        o.paidNum = Math.max(0, r.num("paidPlan", 0));
        o.ownerName = r.need("ownerName", "业主姓名");
        o.ownerMobile = r.need("ownerMobile", "业主手机");
        o.ownerCardNo = r.p("ownerCardNo");
        o.ownerCardIssue = r.p("ownerCardIssue");
        o.ownerCardBranch = r.p("ownerCardBranch");
        o.imgIds.clear();
        for (String id : r.p("imageId").split(",")) {
            Store.Img img = Store.s.images.get(id.trim());
            if (img != null && img.owner.equals(u.uid)) {
                o.imgIds.add(img.id);
            }
        }
        if (old == null) {
            o.id = Store.s.id();
            o.code = "XX" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
            o.tenant = u.uid;
            o.created = Store.now();
            Store.s.offlines.put(o.id, o);
        }
        return ok("contractId", o.id, "contract_id", o.id);
    }

    private static Object offlineInfo(Req r) {
        Store.Offline o = myOffline(Store.s.auth(r), r.p("cid", "contractId"));
        List<Object> imgs = new ArrayList<>();
        for (String id : o.imgIds) {
            imgs.add(obj("id", id, "path", Store.s.imgFile(id)));
        }
        return ok("imgs", imgs, "community_name", Store.community(o.communityCode).name(),
                "community_code", o.communityCode, "entire_rent", o.entireRent,
                "rent_price_month", String.valueOf(o.price), "owner_name", o.ownerName, "owner_mobile", o.ownerMobile,
                "owner_card_issue", o.ownerCardIssue, "owner_card_no", o.ownerCardNo,
                "paid_num", String.valueOf(o.paidNum), "rent_period", String.valueOf(o.rentPeriod),
                "deposit_month", String.valueOf(o.depositMonth), "period_month", String.valueOf(o.periodMonth),
                "check_in_date", Store.day(o.begin), "owner_card_branch", o.ownerCardBranch);
    }

    /** Contract-list item for an offline lease; contract_status 0 so only the OFFLINE routing applies. */
    private static Map<String, Object> offlineItem(Store.User u, Store.Offline o) {
        return obj("community_name", Store.community(o.communityCode).name(), "contract_code", o.code,
                "pic_web_path", o.imgIds.isEmpty() ? "" : Store.s.imgFile(o.imgIds.get(0)), "owner_name", o.ownerName,
                "renter_name", u.displayName(), "owner_gender", "", "renter_gender", u.gender,
                "rent_begin_date", Store.day(o.begin), "rent_end_date", Store.day(offlineEnd(o)),
                "rent_period", String.valueOf(o.rentPeriod), "contract_status", 0,
                "status_name", o.status > 0 ? "线下租约" : "已取消", "status_code", o.status, "canBeConfirmed", false,
                "entire_rent", o.entireRent, "entireRent", "1".equals(o.entireRent) ? "整租" : "合租",
                "payType", Houses.payType(o.depositMonth, o.periodMonth), "deposit_month", String.valueOf(o.depositMonth),
                "period_month", String.valueOf(o.periodMonth), "deposit_fee", String.valueOf(o.price * o.depositMonth),
                "rent_price_month", String.valueOf(o.price), "room_id", "", "house_sell_id", "", "type", "OFFLINE",
                "contract_id", o.id);
    }

    private static LocalDate offlineEnd(Store.Offline o) {
        return o.begin.plusMonths(o.rentPeriod).minusDays(1);
    }

    private static Object offlineDetail(Req r) {
        Store.User u = Store.s.auth(r);
        Store.Offline o = myOffline(u, r.p("contractId", "cid"));
        List<Object> plan = new ArrayList<>();
        int n = (o.rentPeriod + o.periodMonth - 1) / o.periodMonth;
        for (int i = 0; i < n; i++) {
            int months = Math.min(o.periodMonth, o.rentPeriod - i * o.periodMonth);
            LocalDate b = o.begin.plusMonths((long) i * o.periodMonth);
            int total = o.price * months + (i == 0 ? o.price * o.depositMonth : 0);
            plan.add(obj("rent_num", String.valueOf(i + 1), "begin_date", Store.day(b),
                    "end_date", Store.day(b.plusMonths(months).minusDays(1)), "total_rent_fee", String.valueOf(total),
                    "pay_status", i < o.paidNum ? "1" : "0"));
        }
        return ok("docs", obj("entire_rent", o.entireRent, "check_in_date", Store.day(o.begin),
                "rent_price_month", String.valueOf(o.price), "deposit_month", String.valueOf(o.depositMonth),
                "period_month", String.valueOf(o.periodMonth), "deposit_price", String.valueOf(o.price * o.depositMonth),
                "rent_period", String.valueOf(o.rentPeriod), "rent_start_time", Store.day(o.begin),
                "rent_end_time", Store.day(offlineEnd(o)), "owner_name", o.ownerName, "owner_mobile", o.ownerMobile,
                "rent_name", u.displayName(), "rent_cid", u.certNum, "contract_code", o.code,
                "community_name", Store.community(o.communityCode).name(),
                "pic_web_path", o.imgIds.isEmpty() ? "" : Store.s.imgFile(o.imgIds.get(0)), "status_code", o.status,
                "pay_plan", plan));
    }
}
