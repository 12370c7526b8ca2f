// Stand-in for LitePal (org.litepal): base class of persisted beans; save() inserts or updates the bean's row, delete() removes it.
package org.litepal;

public class LitePalSupport {
    /** Row id for beans without their own {@code id} field (transient: Gson and Serializable skip it). */
    transient long litepalRowId;

    public boolean save() {
        try {
            LitePal.saveBean(this);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int delete() {
        long id = LitePal.rowId(this);
        if (id <= 0) return 0;
        int n = LitePal.delete(getClass(), id);
        LitePal.setRowId(this, 0);
        return n;
    }
}
