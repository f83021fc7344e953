// Stub server (part): accounts: SMS codes (stand-in: codes are only logged and read by
// tests through StubServer.smsCode), register, password and SMS login (the sign-in service's
// stand-in), password reset and change, profile, and the raw-body avatar and ID-photo uploads.
package com.dordezo.stub;

import java.util.Map;

import static com.dordezo.stub.Json.ok;

final class Accounts {
    private Accounts() {
    }

    static void routes(Map<String, StubServer.Route> m) {
        m.put("/user/getcode", Accounts::registerCode);
        m.put("/user/GetCode", r -> {
            Store.s.sendCode(r.p("phone"), "quicklogin");
            return ok();
        });
        m.put("/user/checkCapcha", r -> {
            Store.s.checkCode(r.p("login_name"), "2".equals(r.p("sign")) ? "register" : "forget", r.p("check_code"), false);
            return ok();
        });
        m.put("/user/reg", Accounts::register);
        m.put("/user/login", Accounts::login);
        m.put("/user/QuickLogin", Accounts::quickLogin);
        m.put("/user/forgetPwdSMS", r -> {
            if (Store.s.byPhone(r.p("phone")) == null) {
                throw new Fail("该手机号还未注册", "user.notExist");
            }
            Store.s.sendCode(r.p("phone"), "forget");
            return ok();
        });
        m.put("/user/forgetPwd", Accounts::forgetPwd);
        m.put("/user/changePwd", r -> {
            Store.User u = Store.s.users.get(r.p("uid"));
            if (u == null) {
                throw new Fail("用户不存在", "user.notExist");
            }
            setPassword(u, r.p("pwd"), r.p("pwdNew"));
            return ok();
        });
        m.put("/user/NologinChangePwd", r -> {
            Store.User u = Store.s.byPhone(r.p("login_name"));
            if (u == null) {
                throw new Fail("该手机号还未注册", "user.notExist");
            }
            setPassword(u, r.p("oldpwd"), r.p("newpwd"));
            return ok();
        });
        m.put("/user/profile", Accounts::profile);
        m.put("/user/saveProfile", Accounts::saveProfile);
        m.put("/user/saveUserAvatar", r -> upload(r, "icons"));
        m.put("/user/saveCertPic", r -> upload(r, "ids"));
        m.put("/user/saveCertBackPic", r -> upload(r, "ids"));
    }

    private static Object registerCode(Req r) {
        if (Store.s.byPhone(r.p("phone")) != null) {
            throw new Fail("该手机号已注册，请直接登录", "user.exist");
        }
        Store.s.sendCode(r.p("phone"), "register");
        return ok();
    }

    private static Object register(Req r) {
        String phone = r.need("login_name", "手机号");
        if (Store.s.byPhone(phone) != null) {
            throw new Fail("该手机号已注册，请直接登录", "user.exist");
        }
        String pwd = r.need("password", "密码");
        Store.s.checkCode(phone, "register", r.p("check_code"), true);
        Store.s.newUser(phone).password = pwd;
        return ok();
    }

    private static Object login(Req r) {
        Store.User u = Store.s.byPhone(r.p("login_name"));
        if (u == null) {
            throw new Fail("该手机号还未注册", "user.notExist");
        }
        if (u.password.isEmpty() || !u.password.equals(r.p("password"))) {
            throw new Fail("手机号或密码错误", "pwd.error");
        }
        String weak = weakness(u.password);
        if (weak != null) {
            throw new Fail("您的密码过于简单，请修改密码", weak);
        }
        return session(u);
    }

    private static Object quickLogin(Req r) {
        String phone = r.p("phone");
        Store.s.checkCode(phone, "quicklogin", r.p("code"), true);
        Store.User u = Store.s.byPhone(phone);
        return session(u != null ? u : Store.s.newUser(phone));
    }

    private static Map<String, Object> session(Store.User u) {
        return ok("uid", u.uid, "token", Store.s.newToken(u), "avatar", u.avatar, "gender", u.gender);
    }

    private static Object forgetPwd(Req r) {
        Store.User u = Store.s.byPhone(r.p("phone"));
        if (u == null) {
            throw new Fail("该手机号还未注册", "user.notExist");
        }
        String pwd = r.need("pwd", "新密码");
        Store.s.checkCode(u.phone, "forget", r.p("captcha"), false);
        checkStrong(pwd);
        Store.s.checkCode(u.phone, "forget", r.p("captcha"), true);
        u.password = pwd;
        u.tokens.clear();
        return ok();
    }

    private static void setPassword(Store.User u, String old, String pwdNew) {
        if (u.password.isEmpty() || !u.password.equals(old)) {
            throw new Fail("原密码错误");
        }
        checkStrong(pwdNew);
        u.password = pwdNew;
        u.tokens.clear();
    }

    private static void checkStrong(String pwd) {
        String weak = weakness(pwd);
        if (weak != null) {
            throw new Fail(switch (weak) {
                case "pwd.notLength" -> "密码长度为6-16位";
                case "pwd.repetition" -> "密码不能是重复的字符";
                default -> "密码不能是连续的字符";
            }, weak);
        }
    }

    /** The login ecode for a too simple password, or null. */
    static String weakness(String p) {
        if (p.length() < 6 || p.length() > 16) {
            return "pwd.notLength";
        }
        if (p.chars().distinct().count() == 1) {
            return "pwd.repetition";
        }
        boolean up = true, down = true;
        for (int i = 1; i < p.length(); i++) {
            up &= p.charAt(i) == p.charAt(i - 1) + 1;
            down &= p.charAt(i) == p.charAt(i - 1) - 1;
        }
        return up || down ? "pwd.continuous" : null;
    }

    private static Object profile(Req r) {
        Store.User u = Store.s.auth(r);
        return ok("name", u.name, "gender", u.gender, "education", u.education, "jobs", u.jobs,
                "certType", u.certType, "certNum", u.certNum, "company", u.company, "certImg", u.certImg,
                "certBackImg", u.certBackImg, "complete", String.valueOf(u.complete()), "mobile", u.phone,
                "avatar", u.avatar);
    }

    private static Object saveProfile(Req r) {
        Store.User u = Store.s.auth(r);
        if (r.params.containsKey("name")) {
            u.name = r.p("name");
        }
        if (r.params.containsKey("gender")) {
            u.gender = r.p("gender");
        }
        u.certType = range(r, "certType", 4, u.certType);
        u.jobs = range(r, "jobs", 11, u.jobs);
        u.education = range(r, "education", 7, u.education);
        if (r.params.containsKey("certNum")) {
            u.certNum = r.p("certNum");
        }
        if (r.params.containsKey("company")) {
            u.company = r.p("company");
        }
        return ok();
    }

    private static int range(Req r, String key, int max, int old) {
        if (!r.params.containsKey(key)) {
            return old;
        }
        int v = r.num(key, -1);
        if (v < 0 || v > max) {
            throw new Fail("资料填写有误");
        }
        return v;
    }

    /** Avatar and ID photos; the reply is ASCII JSON {"url": file name}. */
    private static Object upload(Req r, String folder) {
        Store.User u = Store.s.auth(r);
        if (r.data.length == 0) {
            throw new Fail("图片为空");
        }
        String name = Store.s.saveFile(folder, r.data);
        if (r.path.endsWith("saveUserAvatar")) {
            u.avatar = name;
        } else if (r.path.endsWith("saveCertPic")) {
            u.certImg = name;
        } else {
            u.certBackImg = name;
        }
        return ok("url", name);
    }
}
