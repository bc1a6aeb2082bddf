/*
 * Maps <subscriptions>, whose <subscription> children sit directly inside it; setSubscriptions
 * replaces the list reference without copying it.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("subscriptions")
public class Subscriptions extends TF1Object {

	private static final long serialVersionUID = -7386209014431526903L;

	@XStreamImplicit(itemFieldName = "subscription")
	private List<Subscription> subscriptions;

	public List<Subscription> getSubscriptions() {
		return subscriptions;
	}

	public void setSubscriptions(List<Subscription> subscriptions) {
		this.subscriptions = subscriptions;
	}

	@Override
	public String toString() {
		return "Subscriptions [subscriptions=" + subscriptions + "]";
	}

}
