// Stub server (part): credit: balance, the bank list (seed), binding the one withdrawal card, the
// balance history. SMS codes for the card and for withdrawals are the same stand-in as in Accounts
// (logged only). Stand-in for the payout: /credit/withDraw only lowers the
// balance and records a DRAW bill; nothing is paid out anywhere.
package com.dordezo.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dordezo.stub.Json.obj;
import static com.dordezo.stub.Json.ok;

final class Credit {
    private Credit() {
    }

    static void routes(Map<String, StubServer.Route> m) {
        m.put("/credit/getBalance", r -> {
            Store.User u = Store.s.auth(r);
            Store.BankCard c = u.card;
            return ok("available", String.valueOf(u.balance), "hasCard", String.valueOf(c != null),
                    "cardIssue", c == null ? "" : Store.bankName(c.issue), "cardNo", c == null ? "" : c.number, "cardHolder", c == null ? "" : c.holder,
                    "cardBranch", c == null ? "" : c.branch);
        });
        m.put("/credit/getCardIssueBranch", r -> {
            Store.s.auth(r);
            List<Object> docs = new ArrayList<>();
            for (String[] b : Store.BANKS) {
                docs.add(obj("ab", b[0], "name", b[1], "is_require", Boolean.parseBoolean(b[2])));
            }
            return ok("docs", docs);
        });
        m.put("/credit/addCardCaptcha", r -> {
            Store.User u = Store.s.auth(r);
            u.cardCaptchaPhone = r.p("phone").isEmpty() ? u.phone : r.p("phone");
            Store.s.sendCode(u.cardCaptchaPhone, "card");
            return ok();
        });
        m.put("/credit/addCard", Credit::addCard);
        m.put("/credit/withDrawCaptcha", r -> {
            Store.User u = Store.s.auth(r);
            u.drawCaptchaPhone = r.p("phone").isEmpty() ? u.phone : r.p("phone");
            Store.s.sendCode(u.drawCaptchaPhone, "withdraw");
            return ok();
        });
        m.put("/credit/withDraw", Credit::withDraw);
        m.put("/credit/balanceBill", r -> {
            Store.User u = Store.s.auth(r);
            if (u.bills.isEmpty()) {
                throw new Fail("暂无记录"); // the screen shows its "no records" page only on code 1
            }
            List<Object> docs = new ArrayList<>();
            for (int i = u.bills.size() - 1; i >= 0; i--) {
                Store.Bill b = u.bills.get(i);
                docs.add(obj("creationDate", b.date, "amount", String.valueOf(b.amount), "type", b.type,
                        "rentFee", String.valueOf(b.rentFee), "dipositFee", String.valueOf(b.depositFee)));
            }
            return ok("docs", docs);
        });
    }

    private static Object addCard(Req r) {
        Store.User u = Store.s.auth(r);
        if (u.card != null) {
            throw new Fail("已绑定银行卡，不能更换");
        }
        String holder = r.need("cardHolder", "持卡人");
        String number = r.p("cardNum").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            throw new Fail("请输入正确的银行卡号");
        }
        String[] bank = null;
        for (String[] b : Store.BANKS) {
            if (b[0].equalsIgnoreCase(r.p("cardIssue")) || b[1].equals(r.p("cardIssue"))) {
                bank = b;
            }
        }
        if (bank == null) {
            throw new Fail("请选择开户银行");
        }
        if (Boolean.parseBoolean(bank[2]) && r.p("cardBranch").isEmpty()) {
            throw new Fail("请填写开户支行");
        }
        Store.s.checkCode(u.cardCaptchaPhone, "card", r.p("captcha"), true);
        Store.BankCard c = new Store.BankCard();
        c.holder = holder;
        c.number = number;
        c.issue = bank[0];
        c.branch = r.p("cardBranch");
        u.card = c;
        return ok();
    }

    private static Object withDraw(Req r) {
        Store.User u = Store.s.auth(r);
        if (u.card == null) {
            throw new Fail("请先绑定银行卡");
        }
        int amount = Store.toInt(r.p("amount"), 0);
        if (amount < 100) {
            throw new Fail("提现金额不能少于100元");
        }
        if (amount > u.balance) {
            throw new Fail("可提现余额不足");
        }
        Store.s.checkCode(u.drawCaptchaPhone, "withdraw", r.p("captcha"), true);
        u.balance -= amount;
        Store.Bill b = new Store.Bill();
        b.date = Store.now();
        b.type = "DRAW";
        b.amount = amount;
        u.bills.add(b);
        System.out.println("[stub] payout stand-in: " + amount + " yuan to card " + u.card.number + " (nothing sent)");
        return ok();
    }
}
