/*
 * Wraps one ItemDateListTV, created empty by default, and reports empty when its grille list has
 * no entries.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemDateListTV;

import obrerex.lib.wsaccess.Data;

public class DataGrilleTvPage extends Data {

    private ItemDateListTV mItemDate = new ItemDateListTV();

    public ItemDateListTV getItemDate() {
        return mItemDate;
    }

    public void setItemDate(ItemDateListTV item) {
        mItemDate = item;
    }

    @Override
    public boolean isEmpty() {
        // Delegates to the wrapped item, so replacing it through setItemDate changes the result.
        return mItemDate.getGrilleTvList().isEmpty();
    }

}
