/*
 * Fetches the important-links list with the stored user's bearer token as soon as the view is
 * created, parses it with Gson and shows one row per topic in a vertical RecyclerView. A failed
 * parse or an empty list shows the no-data text instead. A network error shows a snackbar through
 * MainActivity, which must host this fragment. Tapping a row fires an ACTION_VIEW intent for that
 * topic's link.
 */
package com.cyriro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.databinding.FragmentTopicsBinding;
import com.cyriro.databinding.ItemTopicBinding;
import com.cyriro.models.ImportantLinks;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the headings of the important links from the server; a tap opens that link.
 */
public class ImportantLinksFragment extends BaseFragment {

    private FragmentTopicsBinding binding;

    public static ImportantLinksFragment newInstance() {
        Bundle args = new Bundle();
        ImportantLinksFragment fragment = new ImportantLinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTopicsBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // getData runs on every onCreateView, so coming back to this page after its view was
        // destroyed fetches the list again.
        getData();
        return binding.getRoot();
    }

    public void getData() {
        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://backend.example/api/medappimportantlinks",
                response -> {
                    hideProgressbar();
                    try {
                        ImportantLinks links = new Gson().fromJson(response, ImportantLinks.class);
                        List<ImportantLinks.Topics> topics = links.getImportanttopic();
                        // A missing topics array parses to null, which is handled the same way as
                        // an empty one.
                        boolean empty = topics == null || topics.isEmpty();
                        binding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        // The adapter is created only for a non-empty list, so on a first load
                        // with no topics the RecyclerView has no adapter.
                        if (!empty)
                            binding.recyclerView.setAdapter(new TopicsAdapter(topics));
                    } catch (Exception e) {
                        // Malformed JSON lands here, and so does an empty body, for which Gson
                        // returns null and the getter call throws; both are shown as no data.
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }, error -> {
            hideProgressbar();
            error.printStackTrace();
            if (isAdded())
                ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return headers;
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    private class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicViewHolder> {
        /**
         * Keeps the list it is given, not a copy, and getItemCount reads its size on each call.
         */
        private final List<ImportantLinks.Topics> mTopics;

        TopicsAdapter(List<ImportantLinks.Topics> topics) {
            mTopics = topics;
        }

        @NonNull
        @Override
        public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with the parent for its layout params but not attached, because
            // RecyclerView attaches holder views itself.
            return new TopicViewHolder(ItemTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
            ImportantLinks.Topics topic = mTopics.get(position);
            holder.binding.tvTopic.setText(topic.getHeading());
            // topic is captured on each bind, so a recycled row opens the link of the topic it now
            // shows.
            holder.binding.getRoot().setOnClickListener(v ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(topic.getLink()))));
        }

        @Override
        public int getItemCount() {
            return mTopics.size();
        }

        class TopicViewHolder extends RecyclerView.ViewHolder {
            final ItemTopicBinding binding;

            TopicViewHolder(ItemTopicBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
