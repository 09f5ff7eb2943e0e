/*
 * Callbacks through which BooksPresenter reaches the fragment, its action button and the book list
 * adapter.
 */
package com.caltenor.kaoji.module.book;

import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.module.book.adapter.BookAdapter;

public interface BooksView extends BaseView {
    TBaseFragment getFragment();

    TextView getActionBtn();

    BookAdapter getAdapter();
}
