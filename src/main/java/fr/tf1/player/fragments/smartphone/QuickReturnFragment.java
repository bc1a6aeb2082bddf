/*
 * Keeps a tab bar pinned over a list that scrolls under it, sliding the bar off the top as the
 * user scrolls down and back in as soon as the user scrolls up. onCreateView inflates the subclass
 * layout and a header whose placeholder marks where the bar rests. onResume wires the
 * QuickReturnListView once, and the first touch installs a scroll listener that runs manageScroll
 * on every scroll. manageScroll turns the placeholder position into a bar translation through a
 * three-state machine kept in mState and mMinRawY. Subclasses supply the layout and adapter and
 * call reinitList after their data changes.
 */
package fr.tf1.player.fragments.smartphone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import fr.tf1.connect.basetype.timeslot.ActiveOperation;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.player.R;
import fr.tf1.player.fragments.IScrollableFragment;
import fr.tf1.player.smartphone.IProgramDataLoaded;
import fr.tf1.player.smartphone.IScrollListener;
import fr.tf1.player.smartphone.ITabListener;
import fr.tf1.player.smartphone.SmartphoneProgramsMainActivity;
import fr.tf1.player.widget.QuickReturnListView;
import fr.tf1.player.widget.TabBar;

public abstract class QuickReturnFragment extends GenericConnectListFragment implements IScrollableFragment, IProgramDataLoaded {

	/**
	 * States of the bar: ONSCREEN follows the placeholder, OFFSCREEN is hidden above the list,
	 * RETURNING slides back in ahead of the placeholder.
	 */
	private static final int STATE_ONSCREEN = 0;

	private static final int STATE_OFFSCREEN = 1;

	private static final int STATE_RETURNING = 2;

	private View mHeader;

	private int mState = STATE_ONSCREEN;

	/**
	 * Lowest raw position seen while the bar is off screen; in RETURNING the bar's offset is
	 * measured from it.
	 */
	private int mMinRawY = 0;

	private int mScrollY;

	private int mQuickReturnHeight;

	private int mCachedVerticalScrollRange;

	protected QuickReturnListView mListView;

	protected TabBar mQuickReturnView;

	private int mHeight;

	private View mPlaceHolder;

	/**
	 * True until the first touch installs the scroll listener, so the listener is installed once
	 * per created view.
	 */
	private boolean addlistener;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final View view = inflater.inflate(getLayout(), null);
		mHeader = inflater.inflate(R.layout.item_header, null);

		mQuickReturnView = (TabBar) view.findViewById(R.id.sticky);

		// The host activity must implement ITabListener and the arguments must hold
		// FRAGMENT_POSITION, or these calls fail.
		mQuickReturnView.setListener((ITabListener) getActivity());
		mQuickReturnView.setActiveOperationTitle("");
		mQuickReturnView.setSelectedTab(getArguments().getInt("FRAGMENT_POSITION"));
		addlistener = true;
		mPlaceHolder = mHeader.findViewById(R.id.placeholder);
		return view;
	}

	@Override
	public void onScroll(final int scrollY) {
	}

	@Override
	public void onResume() {
		super.onResume();

		// Setup runs only on the first resume, so the header and listeners are not added twice
		// when the fragment resumes again.
		if (mListView == null) {
			mListView = (QuickReturnListView) getListView();
			mListView.setPlayerHeight(mHeight);
			// The header goes in before setListAdapter, so it sits above the subclass rows and
			// shifts their list positions by one.
			mListView.addHeaderView(mHeader);
			mListView.setActivity((IScrollListener) getActivity());
			setListAdapter();
			mListView.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(final View v, final MotionEvent event) {
					if (mListView != null && addlistener) {
						addscrollListener();
					}
					// Returning false leaves the touch to the list's own scrolling.
					return false;
				}

			});
		}
	}

	private void addscrollListener() {
		addlistener = false;
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			private int mLastFirstVisibleItem;

			// 999 marks that no translation has been recorded yet; the first scroll replaces it
			// with the real one.
			private float lastTranslationy = 999;

			@Override
			public void onScrollStateChanged(final AbsListView view, final int scrollState) {
			}

			@SuppressLint("NewApi")
			@Override
			public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
				manageScroll(true);
				final ListView lw = getListView();

				if (view.getId() == lw.getId()) {
					final int currentFirstVisibleItem = firstVisibleItem;
					final float translation = mQuickReturnView.getTranslationY();
					if (lastTranslationy == 999) {
						lastTranslationy = translation;
					}
					// The activity is told when the first visible row moves further down the list,
					// or when the bar has moved up since the last call.
					if (currentFirstVisibleItem > mLastFirstVisibleItem) {
						((IScrollListener) getActivity()).onScroll(999);
					} else if (translation < lastTranslationy) {
						((IScrollListener) getActivity()).onScroll(999);
					}
					lastTranslationy = translation;
					mLastFirstVisibleItem = currentFirstVisibleItem;
				}
			}

		});
	}

	private void manageScroll(final boolean dispatch) {
		mQuickReturnHeight = mQuickReturnView.getHeight();
		mCachedVerticalScrollRange = mListView.getListHeight();
		mScrollY = 0;
		int translationY = 0;
		if (mListView.scrollYIsComputed()) {
			mScrollY = mListView.getComputedScrollY();
		}

		// rawY is where the placeholder sits on screen, the scroll offset being capped at the
		// list's full height minus its visible height.
		final int rawY = mPlaceHolder.getTop() - Math.min(mCachedVerticalScrollRange - mListView.getHeight(), mScrollY);

		// Example with a 100-pixel bar: ONSCREEN at rawY -150 goes OFFSCREEN with mMinRawY -150; a
		// later rawY -140 switches to RETURNING; then rawY -120 gives (-120 + 150) - 100 = -70, so
		// 30 pixels of bar show.
		switch (mState) {
			case STATE_OFFSCREEN:
				if (rawY <= mMinRawY) {
					mMinRawY = rawY;
				} else {
					mState = STATE_RETURNING;
				}
				translationY = rawY;
				break;

			case STATE_ONSCREEN:
				if (rawY < -mQuickReturnHeight) {
					mState = STATE_OFFSCREEN;
					mMinRawY = rawY;
				}
				translationY = rawY;
				break;

			case STATE_RETURNING:
				translationY = (rawY - mMinRawY) - mQuickReturnHeight;
				// Once fully back the bar stops at 0 and mMinRawY follows rawY, so any downward
				// scroll starts hiding it again at once.
				if (translationY > 0) {
					translationY = 0;
					mMinRawY = rawY - mQuickReturnHeight;
				}

				// When the placeholder itself is back below the top, the bar returns to following
				// it.
				if (rawY > 0) {
					mState = STATE_ONSCREEN;
					translationY = rawY;
				}

				if (translationY < -mQuickReturnHeight) {
					mState = STATE_OFFSCREEN;
					mMinRawY = rawY;
				}
				break;
		}
		mQuickReturnView.setTranslationY(translationY);
	}

	/**
	 * Recomputes the list's scroll position and cached height, so manageScroll works from the
	 * sizes after an adapter change.
	 */
	public void reinitList() {
		if (mListView != null) {
			mListView.computeScrollY();
			mCachedVerticalScrollRange = mListView.getListHeight();
		}
	}

	@Override
	public void onDataLoaded(final TimeSlot result, final boolean isTwitterEnable, final boolean isActiveOperationEnable) {
		if (mQuickReturnView != null) {
			// Any failure while reading the time slot leaves an empty title rather than a stale
			// one.
			try {
				mQuickReturnView.setTabItem(isTwitterEnable, isActiveOperationEnable, isProgramActivity());
				// The title shows the operation's label only when the operation has a non-empty
				// URL.
				if (result != null && result.get_embedded() != null && result.get_embedded().getProgram() != null
						&& result.get_embedded().getProgram().getActiveOperation() != null
						&& !TextUtils.isEmpty(result.get_embedded().getProgram().getActiveOperation().getUrl())) {
					final ActiveOperation operation = result.get_embedded().getProgram().getActiveOperation();
					mQuickReturnView.setActiveOperationTitle(operation.getLabel());
				} else {
					mQuickReturnView.setActiveOperationTitle("");
				}

			} catch (final Exception e) {
				e.printStackTrace();
				mQuickReturnView.setActiveOperationTitle("");
			}
		}

	}

	private boolean isProgramActivity() {
		return getActivity() instanceof SmartphoneProgramsMainActivity;
	}

	protected abstract void setListAdapter();

	protected abstract int getLayout();

}
