/*
 * Shows the tickets for one exam. newInstance stores the exam id in the arguments, initViews reads
 * it back, and afterInit creates a CustomerTicketPresenter, passes it the id and asks it to load
 * tickets. The fragment serves as that presenter's view.
 */
package com.caltenor.kaoji.module.exam.ticket.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

import app.exam.customer.presenter.CustomerTicketPresenter;
import app.exam.customer.view.CustomerTicketView;

public class ExamTicketFragment extends TBaseFragment<CustomerTicketPresenter> implements CustomerTicketView {

    /**
     * The value is stored in the arguments so it survives fragment recreation.
     */
    public static ExamTicketFragment newInstance(int examId) {
        ExamTicketFragment examTicketFragment = new ExamTicketFragment();
        Bundle bundle = new Bundle();
        // loadArguments reads this same key, so the two strings must match.
        bundle.putInt("REQUEST_INT_TYPE", examId);
        examTicketFragment.setArguments(bundle);
        return examTicketFragment;
    }

    private int examId;

    private void loadArguments() {
        // Needs an arguments bundle, so the fragment must be built through newInstance, because
        // getArguments returns null otherwise. A missing key reads as 0.
        examId = getArguments().getInt("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exam_ticket;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadArguments();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    protected void afterInit() {
        // examId is set only in initViews, so it reads 0
        // before that runs.
        presenter = new CustomerTicketPresenter(getContext(), this);
        // Each afterInit call builds a fresh presenter, so the id has to be set before loadTickets
        // runs.
        presenter.setExamId(examId);
        presenter.loadTickets();
    }
}
