/*
 * XStream model of a promotions element whose repeated promotion children sit in one list, read
 * back as new lists filtered by each promotion's target.
 */
package fr.tf1.core.lib.datamodel;

import android.text.TextUtils;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("promotions")
public class Promotions extends TF1Object
{
    private static final long serialVersionUID = 263936236207273871L;
    @XStreamImplicit(itemFieldName = "promotion")
    private List<Promotion> promotions;
    
    /**
     * Keeps, in order, only promotions whose trimmed target is "square", e.g. " square " matches;
     * a null or empty target becomes "" and never matches, and a missing list gives an empty list,
     * so the result is never null.
     */
    public List<Promotion> getPromotions()
    {
    	List<Promotion> listtemp = new ArrayList<Promotion>();
    	if (promotions == null) {
    		listtemp = new ArrayList<Promotion>();
    	} else {
    		for (Promotion promotion : promotions)
    		{
    			

    			String target = promotion.getTarget();
    			
    			if (TextUtils.isEmpty(target))
    				target = "";
    			
    			target = target.trim();
    			if ("square".equals(target))
    			{
    				listtemp.add(promotion);
    			}
    			
    		}
    	}
    	
        return listtemp;
    }
    
    /**
     * Same filter as getPromotions but for target "list".
     */
    public List<Promotion> getPromotionsForList()
    {
    	List<Promotion> listtemp = new ArrayList<Promotion>();
    	if (promotions == null) {
    		listtemp = new ArrayList<Promotion>();
    	} else {
    		for (Promotion promotion : promotions)
    		{
    			String target = promotion.getTarget();
    			
    			if (TextUtils.isEmpty(target))
    				target = "";
    			
    			target = target.trim();
    			if ("list".equals(target))
    			{
    				listtemp.add(promotion);
    			}
    			
    		}
    	}
    	
        return listtemp;
    }
    
    public void setPromotions(List<Promotion> promotions)
    {
        this.promotions = promotions;
    }
    
    @Override
    public String toString()
    {
        return "Promotions [promotions=" + promotions + "]";
    }
    
}
