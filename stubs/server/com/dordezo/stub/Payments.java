// Stub server (part): payments: one payment transaction per pay-plan period, the first-payment
// promotion (seed), rent cards (seed vouchers), declared offline payments.
// Stand-in for the payment gateway (UnionPay): /payment/doPayment issues a made-up tn, and
// /payment/postPayment answers code 1 "unpaid" unless a test's own call
// StubServer.gatewayMarkPaid(tn) marked that tn paid. No money moves anywhere.
package com.dordezo.stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dordezo.stub.Json.obj;
import static com.dordezo.stub.Json.ok;

final class Payments {
    private Payments() {
    }

    static void routes(Map<String, StubServer.Route> m) {
        m.put("/payment/getPaymentTx", r -> {
            Store.User u = Store.s.auth(r);
            return summary(tx(u, plan(u, r.p("planId", "plan_id"), false)));
        });
        m.put("/payment/getPromotion", r -> {
            Store.User u = Store.s.auth(r);
            Store.Plan p = plan(u, r.p("plan_id", "planId"), false);
            if (!promotable(tx(u, p))) {
                return ok("hasPromotion", false, "title", "", "description", "", "amount", 0, "minPaidAmount", 0);
            }
            return ok("hasPromotion", true, "title", Store.PROMO_TITLE, "description", Store.PROMO_DESC,
                    "amount", Store.PROMO_AMOUNT, "minPaidAmount", Store.PROMO_MIN);
        });
        m.put("/payment/applyPrepaidCard", Payments::rentCard);
        m.put("/payment/offlinePay", Payments::offlinePay);
        m.put("/payment/doPayment", Payments::doPayment);
        m.put("/payment/postPayment", Payments::postPayment);
        m.put("/payment/CancelItem", r -> {
            Store.User u = Store.s.auth(r);
            Store.Item i = item(u, r.p("ptxItemId"));
            if (i.state.equals("PENDING")) {
                i.state = "CANCELLED";
            }
            return ok();
        });
    }

    /** A plan period of one of the user's contracts; tenantOnly for actions that pay. */
    private static Store.Plan plan(Store.User u, String planId, boolean tenantOnly) {
        Store.Plan p = Store.s.plans.get(planId);
        if (p == null) {
            throw new Fail("账单不存在");
        }
        Store.Contract k = Contracts.party(u, p.contractCode);
        if (tenantOnly && !k.tenant.equals(u.uid)) {
            throw new Fail("只有租客可以付款");
        }
        return p;
    }

    /** Gets or creates the period's transaction. */
    private static Store.Tx tx(Store.User u, Store.Plan p) {
        if (p.tx == null) {
            p.tx = new Store.Tx();
            p.tx.id = "TX" + Store.s.id();
            p.tx.plan = p;
            Store.s.txs.put(p.tx.id, p.tx);
        }
        return p.tx;
    }

    /** A transaction the user (tenant) may pay on now. */
    private static Store.Tx payable(Store.User u, String txId) {
        Store.Tx tx = Store.s.txs.get(txId);
        if (tx == null) {
            throw new Fail("支付单不存在");
        }
        plan(u, tx.plan.id, true);
        if (!Contracts.canPay(Store.s.contracts.get(tx.plan.contractCode), tx.plan)) {
            throw new Fail("当前账单不能支付");
        }
        return tx;
    }

    private static Store.Item item(Store.User u, String id) {
        Store.Item i = Store.s.items.get(id);
        if (i == null) {
            throw new Fail("支付记录不存在");
        }
        plan(u, i.tx.plan.id, true);
        return i;
    }

    static boolean promotable(Store.Tx tx) {
        return tx.plan.num == 1 && tx.paidCount() == 0 && Contracts.credit(tx, "PROM") == 0
                && tx.plan.total() - tx.offline >= Store.PROMO_MIN;
    }

    /** The period's payment summary. */
    static Map<String, Object> summary(Store.Tx tx) {
        List<Object> credits = new ArrayList<>();
        for (Store.Credit c : tx.credits) {
            credits.add(obj("amount", c.amount, "creation_date", c.date, "name", c.name, "type", c.type));
        }
        return ok("paymentTxId", tx.id, "contractCode", tx.plan.contractCode, "planId", tx.plan.id,
                "totalAmount", tx.plan.total(), "paidCount", tx.paidCount(),
                "creditAmount", tx.credit(), "creditCount", tx.credits.size(), "remainAmount", tx.remain(),
                "paidAmount", tx.paid(), "offlineAmount", tx.offline, "creditList", credits,
                "pay_status", Contracts.payStatus(tx.plan));
    }

    private static void addCredit(Store.Tx tx, String type, String name, int amount) {
        Store.Credit c = new Store.Credit();
        c.type = type;
        c.name = name;
        c.amount = amount;
        c.date = Store.now();
        tx.credits.add(c);
    }

    private static Object rentCard(Req r) {
        Store.User u = Store.s.auth(r);
        Store.Tx tx = payable(u, r.p("paymentTxId"));
        Store.RentCard card = Store.s.rentCards.get(r.p("code").toUpperCase());
        if (card == null) {
            throw new Fail("租金卡无效");
        }
        if (!card.usedBy.isEmpty()) {
            throw new Fail("该租金卡已被使用");
        }
        if (tx.remain() == 0) {
            throw new Fail("本期已支付完成");
        }
        card.usedBy = u.uid;
        // The card's credit is capped at what is left: a 1000 card on a period with 600 left
        // credits 600, and the card is still marked used, so the other 400 cannot be used.
        addCredit(tx, "PREPAID", "租金卡" + card.code, Math.min(card.amount, tx.remain()));
        Contracts.settle(tx.plan);
        return summary(tx);
    }

    private static Object offlinePay(Req r) {
        Store.User u = Store.s.auth(r);
        Store.Tx tx = payable(u, r.p("paymentTxId"));
        int amount = Store.toInt(r.p("amount"), -1);
        // The upper bound leaves out any earlier offline amount, because the new value replaces it
        // rather than adding to it.
        if (amount < 0 || amount > tx.plan.total() - tx.credit() - tx.paid()) {
            throw new Fail("线下支付金额不能超过应付金额");
        }
        tx.offline = amount;
        Contracts.settle(tx.plan);
        return summary(tx);
    }

    private static Object doPayment(Req r) {
        Store.User u = Store.s.auth(r);
        Store.Tx tx = payable(u, r.p("paymentTxId"));
        int amount = Store.toInt(r.p("amount"), 0);
        // Store.toInt rounds, so "99.6" pays 100. A missing or unreadable amount gives 0 and is
        // refused.
        if (amount <= 0 || amount > tx.remain()) {
            throw new Fail("支付金额有误");
        }
        Store.Item i = new Store.Item();
        i.id = "PI" + Store.s.id();
        i.tx = tx;
        i.amount = amount;
        // The client takes the promotion off the amount it pays; it is credited when the payment succeeds.
        i.promo = promotable(tx) ? Math.min(Store.PROMO_AMOUNT, tx.remain() - amount) : 0;
        i.tn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%07d", Store.RND.nextInt(10_000_000));
        tx.items.add(i);
        Store.s.items.put(i.id, i);
        Store.s.lastTn = i.tn;
        System.out.println("[stub] gateway stand-in: tn " + i.tn + " for " + amount + " yuan (unpaid until gatewayMarkPaid)");
        return ok("tn", i.tn, "ptxItemId", i.id);
    }

    private static Object postPayment(Req r) {
        Store.User u = Store.s.auth(r);
        Store.Item i = item(u, r.p("ptxItemId"));
        Store.Tx tx = i.tx;
        if (!i.tn.equals(r.p("tn"))) {
            throw new Fail("交易号不匹配");
        }
        if (i.state.equals("PAID")) {
            return summary(tx); // a retried POST
        }
        if (i.state.equals("CANCELLED")) {
            throw new Fail("该笔支付已取消");
        }
        if (!Store.s.gatewayPaid.contains(i.tn)) {
            throw new Fail("订单未支付", "unpaid");
        }
        // This is read before the item is marked PAID, so it is true only when no earlier item of
        // this period was paid.
        boolean first = tx.paid() == 0;
        i.state = "PAID";
        // Several pending items may each carry a promo, but only the first of them to be paid adds
        // the PROM credit.
        if (i.promo > 0 && Contracts.credit(tx, "PROM") == 0) {
            addCredit(tx, "PROM", Store.PROMO_TITLE, i.promo);
        }
        Store.Contract k = Store.s.contracts.get(tx.plan.contractCode);
        Store.User owner = Store.s.users.get(k.owner);
        owner.balance += i.amount;
        Store.Bill b = new Store.Bill();
        b.date = Store.now();
        b.type = "INCOME";
        b.amount = i.amount;
        // Only the first paid item counts toward the deposit. With a deposit of 4500 and a first
        // payment of 3000, depositFee is 3000 and rentFee is 0. Later payments count wholly as
        // rent.
        b.depositFee = first ? Math.min(i.amount, tx.plan.deposit) : 0;
        b.rentFee = i.amount - b.depositFee;
        owner.bills.add(b);
        Contracts.settle(tx.plan);
        return summary(tx);
    }
}
