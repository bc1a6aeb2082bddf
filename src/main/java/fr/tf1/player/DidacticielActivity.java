/*
 * Hosts two tutorial fragments in R.id.content and starts on the connect page, with the two public
 * methods swapping between them. Each swap replaces the current fragment without adding a
 * back-stack entry. commitAllowingStateLoss lets the swap run even after state is saved, at the
 * cost of losing the change on restore.
 */
package fr.tf1.player;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import fr.tf1.player.fragments.didact.DidactConnectFragment;
import fr.tf1.player.fragments.didact.DidactConnexionFragment;

public class DidacticielActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_didact);
		goToConnectPage();
	}
	
	public void goToConnectPage() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		DidactConnectFragment fragment = new DidactConnectFragment();
		transaction.replace(R.id.content, fragment);
    	transaction.commitAllowingStateLoss();
	}
	
	public void goToConnexionPage() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		DidactConnexionFragment fragment = new DidactConnexionFragment();
		transaction.replace(R.id.content, fragment);
    	transaction.commitAllowingStateLoss();
	}

}
