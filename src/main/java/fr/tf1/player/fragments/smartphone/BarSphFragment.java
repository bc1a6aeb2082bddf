/*
 * Smartphone variant of BarFragment. It sets disableCalculation before the parent builds the view
 * and picks the bar layout from the current connect type. The two setters change the back button
 * and the program icon and title, and they only work after onCreateView has produced a view.
 */
package fr.tf1.player.fragments.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.fragments.BarFragment;
import fr.tf1.player.utils.TypeConnect;

public class BarSphFragment extends BarFragment{

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,Bundle savedInstanceState) {
        // Set before calling super.onCreateView, so the flag is already in place while the parent
        // builds the view.
        disableCalculation = true;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * getView() is null before onCreateView returns, so calling these setters earlier throws
     * NullPointerException.
     */
    public void setBackButton(int id) {
        getView().findViewById(R.id.back).setBackgroundResource(id);
    }

    public void setIconAndTitle(int id, String title) {
        getView().findViewById(R.id.barProgramIcon).setBackgroundResource(id);
        ((TextView)getView().findViewById(R.id.barProgramName)).setText(title);
    }

    @Override
    public int getLayout(){
        // The program bar layout is used only when the host is a GenericConnectActivity and the
        // static connect type is CONNECTPROGRAM; every other case gets the smartphone bar.
        if(getActivity() instanceof GenericConnectActivity){
        	GenericConnectActivity activity = (GenericConnectActivity)getActivity();
            if(GenericConnectActivity.getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM)){
                return R.layout.fragment_bar_programs;
            }
        }
        return R.layout.fragment_bar_sph;
    }
}
