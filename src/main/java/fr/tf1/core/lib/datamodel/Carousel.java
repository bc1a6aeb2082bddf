/*
 * Wraps the carousel items mapped by XStream and exposes a filtered view without exclusive items,
 * built once and cached.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("carousel")
public class Carousel extends TF1Object {

    private static final long serialVersionUID = -745355667825779759L;

    @XStreamImplicit(itemFieldName = "item")
    List<Item> items;
    
    /**
     * Cache filled by buildList. It is transient, so it is not serialized and is rebuilt on first
     * use after deserialization.
     */
    private transient ArrayList<Item> listCarroussel = null;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "Carousel [items=" + items + "]";
    }
    
    /**
     * Builds the cache on first use. When items is null nothing is built, so a new empty list is
     * returned and the next call tries again.
     */
    public ArrayList<Item> getCarrousel() {
        if (listCarroussel == null) {
            buildList();
            if (listCarroussel == null) {
                return new ArrayList<Item>();
            }
        }
        return listCarroussel;
    }
    
    /**
     * Replaces the cache with the non-exclusive items in their original order. With null items the
     * old cache stays. Call this again after setItems, because getCarrousel keeps an existing
     * cache.
     */
    public void buildList() {
        if (items != null) {
            listCarroussel = new ArrayList<Item>();
            
            for (Item item : items) {
                if (!item.isExclusive()) {
                    listCarroussel.add(item);
                }
            }
        }
    }

}
