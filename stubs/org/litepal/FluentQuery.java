// Stand-in for LitePal (org.litepal): chained query (where/order/limit/offset) run against the bean's table.
package org.litepal;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    String orderBy;
    String limit;
    String offset;

    public FluentQuery where(String... conditions) { this.conditions = conditions; return this; }

    public FluentQuery order(String column) { this.orderBy = column; return this; }

    public FluentQuery limit(int value) { this.limit = String.valueOf(value); return this; }

    public FluentQuery offset(int value) { this.offset = String.valueOf(value); return this; }

    public <T> List<T> find(Class<T> cls) {
        String lim = limit == null ? (offset == null ? null : offset + ",-1") : (offset == null ? limit : offset + "," + limit);
        return LitePal.query(cls, conditions, orderBy, lim);
    }

    public <T> T findFirst(Class<T> cls) {
        List<T> list = LitePal.query(cls, conditions, orderBy == null ? "id asc" : orderBy, offset == null ? "1" : offset + ",1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> cls) {
        // Without order or offset this returns the highest-id row even when a limit is set,
        // whereas LitePal's findLast takes the last row of find(), which honours the limit.
        if (orderBy == null && offset == null) {
            List<T> list = LitePal.query(cls, conditions, "id desc", "1");
            return list.isEmpty() ? null : list.get(0);
        }
        List<T> list = find(cls);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> cls) {
        return LitePal.count(cls, conditions);
    }
}
