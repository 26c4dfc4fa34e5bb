/*
 * Shows a fixed menu of nine course entries and loads no data of its own. Each entry's click
 * listener opens a new CourseTabDetailFragment for one hard-coded page slug through
 * BaseFragment.addFragment. All nine listeners pass true as the second argument. The detail
 * fragment appends the slug to its request path, so each string here decides which page that entry
 * fetches.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyriro.R;

public class CourseTabFragment extends BaseFragment {

    private LinearLayout mLlProgressBar;
    private LinearLayout mLlNoDataAvailable;
    private TextView mTvAllTestSeries, mTvTestPaperOnline, mTvFreeTestPaper, mTvPgMockTest, mTvFreeSampleQuestion
            , mTvMrcp, mTvMrcs, mTvDm, mTvMch;


    public CourseTabFragment() {
        //required empty constructor
    }

    /**
     * The bundle stays empty because the menu takes no parameters.
     */
    public static CourseTabFragment newInstance() {
        Bundle args = new Bundle();
        CourseTabFragment fragment = new CourseTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view looked up below must exist in this layout, because each lookup result is used
        // right away to attach a listener.
        View view = inflater.inflate(R.layout.fragment_courses_tab, container, false);
        mTvAllTestSeries = view.findViewById(R.id.tv_all_test_series);
        mTvTestPaperOnline = view.findViewById(R.id.tv_free_test_paper_online);
        mTvFreeTestPaper = view.findViewById(R.id.tv_free_test_paper);
        mTvPgMockTest = view.findViewById(R.id.tv_pg_mock_test);
        mTvFreeSampleQuestion = view.findViewById(R.id.tv_free_sample_question);
        mTvMrcp = view.findViewById(R.id.tv_mrcp);
        mTvMrcs = view.findViewById(R.id.tv_mrcs);
        mTvDm = view.findViewById(R.id.tv_dm);
        mTvMch = view.findViewById(R.id.tv_mch);

        mTvAllTestSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh detail fragment, so its page is fetched again every
                // time.
                addFragment(CourseTabDetailFragment.newInstance("all-test-neet"), true);
            }
        });

        mTvTestPaperOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view id containing "online" maps to the "test-papers" slug.
                addFragment(CourseTabDetailFragment.newInstance("neet-pg-free-test-papers-online"), true);
            }
        });

        mTvFreeTestPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This id, which lacks "online", maps to the "question-papers" slug. Keep the two
                // pairings distinct when editing.
                addFragment(CourseTabDetailFragment.newInstance("neet-pg-free-question-papers-online"), true);
            }
        });

        mTvPgMockTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(CourseTabDetailFragment.newInstance("neet-pg-mock-test"), true);
            }
        });

        mTvFreeSampleQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(CourseTabDetailFragment.newInstance("neet-pg-free-sample-questions-online"), true);
            }
        });

        mTvMrcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MRCP and MRCS entries differ only in the slug's first word.
                addFragment(CourseTabDetailFragment.newInstance("mrcp-exam-free-questions-preparations-online"), true);
            }
        });

        mTvMrcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(CourseTabDetailFragment.newInstance("mrcs-exam-free-questions-preparations-online"), true);
            }
        });

        mTvDm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DM and MCh slugs start with "buy-", unlike the free-content entries above.
                addFragment(CourseTabDetailFragment.newInstance("buy-neet-dm-superspeciality-tests-practice-questions-online"), true);
            }
        });

        mTvMch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(CourseTabDetailFragment.newInstance("buy-mch-mock-tests-series-practice-questions-online"), true);
            }
        });


        // No request starts here; content loads only when a tapped entry's detail fragment creates
        // its view.
        return view;
    }


}
