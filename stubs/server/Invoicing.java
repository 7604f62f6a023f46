// Stub server (not part of the app): invoicing, team fees and tracked items over Store, for Snapi.
// Computed from the stored invoices and payments: batch_invoices (counts, amounts, status), invoices (amount
// collected, balance, status), invoice_payments (refunded, status), batch_invoices_aggregates/search,
// invoice_recipients_invoices_aggregates/search, team_fees (balance), member_balances/search; stripe_identities/search
// (the stored verification, else one not verified). Writes: verified_batch_invoices/create_with_invoices,
// invoices/create_from_batch_invoice, batch_invoices/cancel, invoices/cancel, invoice_messages/payment_request,
// invoice_payments/pay_offline_cash|check and refund_offline_cash|check|online_payment, stripe_identities
// (a verification session), team_fees (a member payment per member), tracked_items (a status per member).
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Derives figures from the records in Store for reads and searches, and carries out the POST
 * writes that create, cancel, pay or refund them, using the user and base URL passed in. A
 * payment's net is its amount less its refunded transactions, an invoice's collected amount is the
 * sum of its payments' nets, and a batch and its aggregates sum their invoices, so every figure is
 * worked out again on each read rather than kept on the record. read, search and write give null
 * for a type or route they don't handle, and a refused write throws Refused with the status and
 * message to answer. createBatch stores the batch before its invoices and recipients, and a batch
 * cancel marks its invoices canceled before the batch itself.
 */
final class Invoicing {
    /** A refused write: the status and message the API answers with. */
    static final class Refused extends RuntimeException {
        final int status;
        Refused(int status, String message) { super(message); this.status = status; }
    }

    private final Store store;
    private final Map<String, Object> user;
    private final String base;

    Invoicing(Store store, Map<String, Object> user, String base) { this.store = store; this.user = user; this.base = base; }

    /** Items of type as they are read (with what is computed), or null when type is not one of these. */
    List<Map<String, Object>> read(String type, String second) {
        List<Map<String, Object>> out = new ArrayList<>();
        switch (type) {
            case "batch_invoices": for (Map<String, Object> b : store.all(type)) out.add(batch(b)); return out;
            case "invoices": for (Map<String, Object> i : store.all(type)) out.add(invoice(i)); return out;
            case "invoice_payments": for (Map<String, Object> p : store.all(type)) out.add(payment(p)); return out;
            case "team_fees": for (Map<String, Object> f : store.all(type)) out.add(fee(f)); return out;
            default: return null;
        }
    }

    /** Derived searches: (type, filters) to items, or null when not one of these. */
    List<Map<String, Object>> search(String type, Map<String, String> q) {
        switch (type) {
            case "batch_invoices_aggregates": return List.of(batchAggregate(q.getOrDefault("team_id", "")));
            case "invoice_recipients_invoices_aggregates": return recipientAggregates(q.get("team_id"), q.get("member_id"));
            case "member_balances": return memberBalances(q.getOrDefault("team_id", ""));
            case "stripe_identities": return List.of(identity(q.getOrDefault("user_id", str(user.get("id"))), q.getOrDefault("team_id", "")));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- computed items

    static double num(Object o) {
        String s = str(o);
        try { return s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private static String str(Object o) { return StubServer.str(o); }

    private static String money(double v) { return (v < 0 ? "-$" : "$") + String.format(java.util.Locale.US, "%.2f", Math.abs(v)); }

    private static void amount(Map<String, Object> item, String key, double v) {
        item.put(key, Math.round(v * 100) / 100.0);
        item.put(key + "_with_currency", money(v));
    }

    private static boolean canceled(Map<String, Object> item) { return "canceled".equals(item.get("status")); }

    private List<Map<String, Object>> where(String type, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : store.all(type)) if (str(value).equals(str(i.get(key)))) out.add(i);
        return out;
    }

    private Map<String, Object> byId(String type, Object id) {
        String s = str(id);
        return s.matches("\\d+") ? store.get(type, Long.parseLong(s)) : null;
    }

    /** What a payment still holds: its amount less its refunds. */
    private double net(Map<String, Object> payment) {
        double refunded = 0;
        for (Map<String, Object> t : where("invoice_payment_transactions", "invoice_payment_id", payment.get("id")))
            if ("refunded".equals(t.get("status"))) refunded += num(t.get("amount"));
        return num(payment.get("amount")) - refunded;
    }

    Map<String, Object> payment(Map<String, Object> stored) {
        Map<String, Object> p = new LinkedHashMap<>(stored);
        double net = net(stored), amount = num(stored.get("amount"));
        p.put("status", net <= 0 ? "refunded" : net < amount ? "partially refunded" : "paid");
        p.put("is_refundable", net > 0);
        p.put("is_refundable_online", net > 0 && !str(stored.get("payment_type")).startsWith("offline"));
        amount(p, "amount", amount);
        amount(p, "amount_with_processing_fee", amount);
        amount(p, "processing_fee", 0);
        return p;
    }

    /** An invoice with its collected amount, balance and status; one stored without a sub_total is kept as stored. */
    Map<String, Object> invoice(Map<String, Object> stored) {
        if (!stored.containsKey("sub_total")) return stored;
        Map<String, Object> i = new LinkedHashMap<>(stored);
        double total = num(stored.get("sub_total")), collected = 0;
        for (Map<String, Object> p : where("invoice_payments", "invoice_id", stored.get("id"))) collected += net(p);
        amount(i, "sub_total", total);
        amount(i, "amount_collected", collected);
        amount(i, "balance", canceled(stored) ? 0 : total - collected);
        amount(i, "processing_fees_sub_total", 0);
        if (!canceled(stored)) i.put("status", total > 0 && collected >= total ? "paid" : "open");
        i.put("is_cancelable", !canceled(stored) && collected == 0);
        i.putIfAbsent("payment_url", base + "/payments/invoices/" + str(stored.get("id")));
        return i;
    }

    /** A batch with its invoices counted and summed. */
    Map<String, Object> batch(Map<String, Object> stored) {
        Map<String, Object> b = new LinkedHashMap<>(stored);
        int count = 0, notCanceled = 0, paid = 0, unpaid = 0, pastDue = 0;
        double invoiced = 0, collected = 0;
        String now = Instant.now().toString();
        for (Map<String, Object> s : where("invoices", "batch_invoice_id", stored.get("id"))) {
            Map<String, Object> i = invoice(s);
            count++;
            if (canceled(i)) continue;
            notCanceled++;
            invoiced += num(i.get("sub_total"));
            collected += num(i.get("amount_collected"));
            if ("paid".equals(i.get("status"))) paid++;
            else {
                unpaid++;
                if (str(i.get("due_at")).compareTo(now) < 0) pastDue++;
            }
        }
        b.put("invoices_count", count);
        b.put("invoices_not_canceled_count", notCanceled);
        b.put("invoices_paid_count", paid);
        b.put("invoices_unpaid_count", unpaid);
        b.put("invoices_past_due_count", pastDue);
        b.put("failed_invoices_count", 0);
        amount(b, "amount_invoiced", invoiced);
        amount(b, "amount_collected", collected);
        amount(b, "amount_paid", collected);
        amount(b, "amount_due", invoiced - collected);
        amount(b, "payment_adjustments_amount", 0);
        amount(b, "line_items_amount", num(stored.get("line_items_amount")));
        if (!canceled(stored)) b.put("status", notCanceled > 0 && unpaid == 0 ? "paid" : "open");
        b.put("is_cancelable", !canceled(stored) && collected == 0);
        b.put("is_deletable", !canceled(stored) && collected == 0);
        return b;
    }

    private Map<String, Object> batchAggregate(String teamId) {
        double invoiced = 0, collected = 0;
        for (Map<String, Object> s : where("batch_invoices", "team_id", teamId)) {
            Map<String, Object> b = batch(s);
            if (canceled(b)) continue;
            invoiced += num(b.get("amount_invoiced"));
            collected += num(b.get("amount_collected"));
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", teamId);
        a.put("team_id", teamId);
        amount(a, "amount_invoiced", invoiced);
        amount(a, "amount_collected", collected);
        return a;
    }

    /** Per member (of a team, or one member): what its invoices came to, what was collected and what is due. */
    private List<Map<String, Object>> recipientAggregates(String teamId, String memberId) {
        Map<String, Map<String, Object>> byMember = new LinkedHashMap<>();
        for (Map<String, Object> s : store.all("invoices")) {
            String m = str(s.get("member_id"));
            if (m.isEmpty() || (teamId != null && !teamId.equals(str(s.get("team_id")))) || (memberId != null && !memberId.equals(m))) continue;
            Map<String, Object> i = invoice(s);
            Map<String, Object> a = byMember.computeIfAbsent(m, k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("id", Long.parseLong(k));
                n.put("member_id", k);
                n.put("team_id", str(s.get("team_id")));
                n.put("invoice_to", i.get("invoice_to"));
                n.put("open_invoices_count", 0);
                n.put("paid_invoices_count", 0);
                n.put("amount_invoiced", 0.0);
                n.put("amount_collected", 0.0);
                return n;
            });
            if (canceled(i)) continue;
            String counter = "paid".equals(i.get("status")) ? "paid_invoices_count" : "open_invoices_count";
            a.put(counter, (Integer) a.get(counter) + 1);
            a.put("amount_invoiced", num(a.get("amount_invoiced")) + num(i.get("sub_total")));
            a.put("amount_collected", num(a.get("amount_collected")) + num(i.get("amount_collected")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : byMember.values()) {
            double invoiced = num(a.get("amount_invoiced")), collected = num(a.get("amount_collected"));
            amount(a, "amount_invoiced", invoiced);
            amount(a, "amount_collected", collected);
            amount(a, "amount_due", invoiced - collected);
            out.add(a);
        }
        return out;
    }

    /** A team fee with its balance: what its applicable member payments still lack. */
    private Map<String, Object> fee(Map<String, Object> stored) {
        Map<String, Object> f = new LinkedHashMap<>(stored);
        double balance = 0;
        for (Map<String, Object> p : where("member_payments", "team_fee_id", stored.get("id")))
            if (!"false".equals(str(p.get("is_applicable")))) balance += num(p.get("amount_due")) - num(p.get("amount_paid"));
        f.put("balance", Math.round(balance * 100) / 100.0);
        return f;
    }

    /** Each member's balance over the team's fees that apply to it. */
    private List<Map<String, Object>> memberBalances(String teamId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : where("members", "team_id", teamId)) {
            double balance = 0;
            for (Map<String, Object> p : where("member_payments", "member_id", m.get("id")))
                if (!"false".equals(str(p.get("is_applicable")))) balance += num(p.get("amount_due")) - num(p.get("amount_paid"));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", m.get("id"));
            b.put("type", "member_balance");
            b.put("member_id", str(m.get("id")));
            b.put("team_id", teamId);
            b.put("balance", Math.round(balance * 100) / 100.0);
            out.add(b);
        }
        return out;
    }

    /** The user's identity verification for a team: the stored one, else one not verified yet. */
    private Map<String, Object> identity(String userId, String teamId) {
        for (Map<String, Object> v : where("stripe_identities", "user_id", userId))
            if (teamId.equals(str(v.get("team_id")))) return v;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", 0);
        v.put("user_id", userId);
        v.put("team_id", teamId);
        v.put("status", "NOT_VERIFIED");
        v.put("attempted_verifications", 0);
        v.put("failed_verifications", 0);
        return v;
    }

    // ---------------------------------------------------------------- writes

    private static String text(Object o) { return o == null ? "" : str(o).trim(); }

    private String memberName(Map<String, Object> m) { return (text(m.get("first_name")) + " " + text(m.get("last_name"))).trim(); }

    /** POST type/second with fields f: the items to answer with (their type), or null when not one of these. */
    Map.Entry<String, List<Map<String, Object>>> write(String type, String second, Map<String, Object> f) {
        String route = second == null ? type : type + "/" + second;
        switch (route) {
            case "verified_batch_invoices/create_with_invoices": return Map.entry("batch_invoices", List.of(createBatch(f)));
            case "invoices/create_from_batch_invoice": {
                Map<String, Object> b = byId("batch_invoices", f.get("batch_invoice_id"));
                if (b == null) throw new Refused(404, "Batch invoice not found");
                List<Map<String, Object>> made = new ArrayList<>();
                for (Object id : ids(f.get("member_ids"))) made.add(invoice(createInvoice(b, member(id))));
                return Map.entry("invoices", made);
            }
            case "batch_invoices/cancel": {
                Map<String, Object> b = byId("batch_invoices", f.get("id"));
                if (b == null) throw new Refused(404, "Batch invoice not found");
                if (!Snapi.truthy(batch(b).get("is_cancelable"))) throw new Refused(422, "A batch with payments can't be canceled");
                for (Map<String, Object> i : where("invoices", "batch_invoice_id", b.get("id"))) cancel("invoices", i);
                return Map.entry("batch_invoices", List.of(batch(cancel("batch_invoices", b))));
            }
            case "invoices/cancel": {
                Map<String, Object> i = byId("invoices", f.get("id"));
                if (i == null) throw new Refused(404, "Invoice not found");
                if (!Snapi.truthy(invoice(i).get("is_cancelable"))) throw new Refused(422, "An invoice with payments can't be canceled");
                return Map.entry("invoices", List.of(invoice(cancel("invoices", i))));
            }
            case "invoice_messages/payment_request": return Map.entry("invoice_messages", List.of(paymentRequest(f)));
            case "invoice_payments/pay_offline_cash":
            case "invoice_payments/pay_offline_check": return Map.entry("invoice_payments", List.of(pay(f, "offline_" + second.substring(12))));
            case "invoice_payments/refund_offline_cash":
            case "invoice_payments/refund_offline_check":
            case "invoice_payments/refund_online_payment": return Map.entry("invoice_payments", List.of(refund(f, second.substring(7))));
            case "stripe_identities": return Map.entry("stripe_identities", List.of(identitySession(f)));
            case "team_fees": return Map.entry("team_fees", List.of(createFee(f)));
            case "tracked_items": return Map.entry("tracked_items", List.of(createTrackedItem(f)));
            default: return null;
        }
    }

    private Map<String, Object> cancel(String type, Map<String, Object> item) {
        return store.update(type, Store.id(item), new LinkedHashMap<>(Map.of("status", "canceled")));
    }

    /** After a delete: a team fee's member payments, or a tracked item's statuses, go with it. */
    void deleted(String type, long id) {
        String children = type.equals("team_fees") ? "member_payments" : type.equals("tracked_items") ? "tracked_item_statuses" : null;
        if (children == null) return;
        for (Map<String, Object> c : where(children, type.equals("team_fees") ? "team_fee_id" : "tracked_item_id", id)) store.delete(children, Store.id(c));
    }

    private static List<Object> ids(Object o) {
        List<Object> out = new ArrayList<>();
        if (o instanceof List<?> l) out.addAll(l);
        else for (String s : text(o).replaceAll("[\\[\\]\"]", "").split("\\s*,\\s*")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    private Map<String, Object> member(Object id) {
        Map<String, Object> m = byId("members", id);
        if (m == null) throw new Refused(404, "Member " + str(id) + " not found");
        return m;
    }

    /** The amount of the first line item ({"template":{"data":[{"name":"amount","value":…}]}}). */
    @SuppressWarnings("unchecked")
    private static double lineItemAmount(Object items) {
        if (items instanceof List<?> l && !l.isEmpty() && l.get(0) instanceof Map<?, ?> item) {
            Object t = item.get("template");
            Object data = t instanceof Map<?, ?> tm ? tm.get("data") : null;
            if (data instanceof List<?> d)
                for (Object nv : d) if (nv instanceof Map<?, ?> m && "amount".equals(m.get("name"))) return num(m.get("value"));
            if (item.get("amount") != null) return num(item.get("amount"));
        }
        return 0;
    }

    private Map<String, Object> createBatch(Map<String, Object> f) {
        Map<String, Object> team = byId("teams", f.get("team_id"));
        if (team == null) throw new Refused(404, "Team not found");
        boolean canSend = false;
        for (Map<String, Object> a : where("deposit_accounts", "team_id", team.get("id"))) canSend |= Snapi.truthy(a.get("ableToSendInvoices"));
        if (!canSend) throw new Refused(422, "The team's deposit account can't send invoices yet");
        double amount = lineItemAmount(f.get("batch_invoice_line_items"));
        List<Object> members = ids(f.get("member_ids"));
        if (text(f.get("title")).isEmpty()) throw new Refused(422, "Title can't be blank");
        if (amount <= 0) throw new Refused(422, "Amount must be greater than 0");
        if (members.isEmpty()) throw new Refused(422, "Choose at least one recipient");
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : List.of("title", "description", "due_at", "team_id", "is_recipient_paying_transaction_fees")) if (f.get(k) != null) b.put(k, f.get(k));
        b.put("status", "open");
        b.put("line_items_amount", amount);
        b = store.create("batch_invoices", b);
        for (Object id : members) createInvoice(b, member(id));
        return batch(b);
    }

    /** An invoice of batch b to member m, with its recipient (the app mails it with a payment request). */
    private Map<String, Object> createInvoice(Map<String, Object> b, Map<String, Object> m) {
        Map<String, Object> team = byId("teams", b.get("team_id"));
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("batch_invoice_id", b.get("id"));
        i.put("team_id", b.get("team_id"));
        i.put("member_id", m.get("id"));
        if (m.get("user_id") != null) i.put("user_id", m.get("user_id"));
        for (String k : List.of("title", "description", "due_at")) i.put(k, b.get(k));
        i.put("status", "open");
        i.put("sub_total", num(b.get("line_items_amount")));
        i.put("invoice_from", team == null ? "" : team.get("name"));
        i.put("invoice_to", memberName(m));
        i.put("sent_at", Instant.now().toString());
        i = store.create("invoices", i);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("invoice_id", i.get("id"));
        r.put("batch_invoice_id", b.get("id"));
        r.put("team_id", b.get("team_id"));
        r.put("member_id", m.get("id"));
        r.put("invoiceable_id", m.get("id"));
        r.put("invoiceable_type", "member");
        r.put("invoice_to", memberName(m));
        store.create("invoice_recipients", r);
        return i;
    }

    private void mail(Map<String, Object> m, String kind, Map<String, Object> content) {
        for (Map<String, Object> e : where("member_email_addresses", "member_id", m.get("id"))) store.mail(str(e.get("email")), kind, content);
    }

    /** Mails the batch's invoices again: to member_ids, or to those of a status (open, paid, past_due). */
    private Map<String, Object> paymentRequest(Map<String, Object> f) {
        Map<String, Object> b = byId("batch_invoices", f.get("batch_invoice_id"));
        if (b == null) throw new Refused(404, "Batch invoice not found");
        List<Object> members = ids(f.get("member_ids"));
        String status = text(f.get("status")), now = Instant.now().toString();
        List<String> sentTo = new ArrayList<>();
        for (Map<String, Object> s : where("invoices", "batch_invoice_id", b.get("id"))) {
            Map<String, Object> i = invoice(s);
            boolean pastDue = "open".equals(i.get("status")) && str(i.get("due_at")).compareTo(now) < 0;
            boolean wanted = members.isEmpty() ? status.equals(i.get("status")) || (status.equals("past_due") && pastDue)
                    : members.stream().anyMatch(id -> str(id).equals(str(i.get("member_id"))));
            if (!wanted || canceled(i)) continue;
            Map<String, Object> m = byId("members", i.get("member_id"));
            if (m != null) mail(m, "invoice", Map.of("invoice_id", str(i.get("id")), "subject", text(f.get("subject")), "body", text(f.get("body"))));
            sentTo.add(str(i.get("member_id")));
        }
        if (sentTo.isEmpty()) throw new Refused(422, "No invoices to send");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("batch_invoice_id", b.get("id"));
        msg.put("member_ids", sentTo);
        msg.put("subject", text(f.get("subject")));
        msg.put("body", text(f.get("body")));
        return store.create("invoice_messages", msg);
    }

    private static double positive(Object amount) {
        double a = num(amount);
        if (a <= 0) throw new Refused(422, "Amount must be greater than 0");
        return a;
    }

    /** An offline payment of an open invoice, up to its balance, with its transaction. */
    private Map<String, Object> pay(Map<String, Object> f, String kind) {
        Map<String, Object> i = byId("invoices", f.get("invoice_id"));
        if (i == null) throw new Refused(404, "Invoice not found");
        double amount = positive(f.get("amount"));
        Map<String, Object> shown = invoice(i);
        if (!"open".equals(shown.get("status"))) throw new Refused(422, "Only an open invoice takes payments");
        if (amount > num(shown.get("balance")) + 0.001) throw new Refused(422, "Amount is more than the balance of " + shown.get("balance_with_currency"));
        String now = Instant.now().toString();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("invoice_id", i.get("id"));
        p.put("payment_type", kind);
        p.put("detail", text(f.get("detail")));
        p.put("amount", amount);
        p.put("initial_payment_provider_name", "Offline");
        p.put("last_transacted_at", now);
        p = store.create("invoice_payments", p);
        transaction(p, "paid", amount, text(f.get("detail")), kind);
        return payment(p);
    }

    private void transaction(Map<String, Object> p, String status, double amount, String detail, String kind) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("invoice_id", p.get("invoice_id"));
        t.put("invoice_payment_id", p.get("id"));
        t.put("payment_type", kind);
        t.put("status", status);
        t.put("detail", detail);
        amount(t, "amount", amount);
        amount(t, "amount_with_processing_fee", amount);
        amount(t, "processing_fee", 0);
        t.put("transacted_at", Instant.now().toString());
        store.create("invoice_payment_transactions", t);
    }

    /** A refund of up to what a payment still holds; online refunds only for payments made online. */
    private Map<String, Object> refund(Map<String, Object> f, String kind) {
        Map<String, Object> p = byId("invoice_payments", f.get("invoice_payment_id"));
        if (p == null) throw new Refused(404, "Payment not found");
        double amount = positive(f.get("amount"));
        Map<String, Object> shown = payment(p);
        if (kind.equals("online_payment") && !Snapi.truthy(shown.get("is_refundable_online"))) throw new Refused(422, "This payment can't be refunded online");
        if (amount > net(p) + 0.001) throw new Refused(422, "Amount is more than the payment's " + money(net(p)));
        transaction(p, "refunded", amount, text(f.get("detail")), kind);
        p.put("last_transacted_at", Instant.now().toString());
        return payment(p);
    }

    /** A verification session for the user and team: the stored verification (else a new one) with session keys. */
    private Map<String, Object> identitySession(Map<String, Object> f) {
        String userId = text(f.getOrDefault("user_id", user.get("id"))), teamId = text(f.get("team_id"));
        Map<String, Object> v = identity(userId, teamId);
        if (Store.id(v) == 0) {
            v.remove("id");
            v = store.create("stripe_identities", v);
        }
        String key = java.util.UUID.randomUUID().toString().replace("-", "");
        v.put("verification_session_id", "vs_" + key.substring(0, 16));
        v.put("ephemeral_key_secret", "ek_" + key.substring(16));
        v.put("client_secret", "vs_" + key.substring(0, 16) + "_secret");
        v.put("started_at", Instant.now().toString());
        v.put("attempted_verifications", (int) num(v.get("attempted_verifications")) + 1);
        return v;
    }

    /** A team fee, with a payment due from each member of the team. */
    private Map<String, Object> createFee(Map<String, Object> f) {
        Map<String, Object> team = byId("teams", f.get("team_id"));
        if (team == null) throw new Refused(404, "Team not found");
        if (text(f.get("description")).isEmpty()) throw new Refused(422, "Description can't be blank");
        Map<String, Object> fee = store.create("team_fees", f);
        for (Map<String, Object> m : where("members", "team_id", team.get("id"))) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("team_id", team.get("id"));
            p.put("team_fee_id", fee.get("id"));
            p.put("member_id", m.get("id"));
            p.put("amount_due", num(f.get("amount")));
            p.put("amount_paid", 0.0);
            p.put("is_applicable", true);
            p.put("note", "");
            store.create("member_payments", p);
        }
        return fee(fee);
    }

    /** A tracked item, with a status not yet set (code 0) for each member of the team. */
    private Map<String, Object> createTrackedItem(Map<String, Object> f) {
        Map<String, Object> team = byId("teams", f.get("team_id"));
        if (team == null) throw new Refused(404, "Team not found");
        if (text(f.get("name")).isEmpty()) throw new Refused(422, "Name can't be blank");
        Map<String, Object> item = store.create("tracked_items", f);
        for (Map<String, Object> m : where("members", "team_id", team.get("id"))) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("team_id", team.get("id"));
            s.put("tracked_item_id", item.get("id"));
            s.put("member_id", m.get("id"));
            s.put("status_code", 0);
            s.put("status", "");
            store.create("tracked_item_statuses", s);
        }
        return item;
    }
}
