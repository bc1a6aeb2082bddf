/*
 * XStream model of a leanbacks element; each repeated leanback child becomes one list entry with
 * no wrapper element, through the implicit-collection annotation.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("leanbacks")
public class Leanbacks extends TF1Object
{
    
    private static final long serialVersionUID = -1201760781448250921L;
    
    @XStreamImplicit(itemFieldName = "leanback")
    private List<Leanback> leanbacks;
    
    public List<Leanback> getLeanbacks()
    {
        return leanbacks;
    }
    
    public void setLeanbacks(List<Leanback> leanbacks)
    {
        this.leanbacks = leanbacks;
    }
    
}
