/*
 * Runs the mall search screen, which shows a recent-search history and a set of hot-search tags,
 * and starts MallSearchResultAct for a chosen word. History is stored as Gson JSON of
 * HistorySearchBean in PreferenceTool under "history_record". initFlowLayout reads that JSON,
 * removes duplicates and rebuilds both tag adapters. toSearch moves a word to the newest position,
 * keeps at most 10 entries and writes the list back. The presenter is created in initData and is
 * asked for history and hot words, and hot words come back through setHotSearchData.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belrovio.StringUtil
import com.google.gson.Gson
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsTypeBean
import com.dorrivik.cityhome.bean.HistorySearchBean
import com.dorrivik.cityhome.module.mall.contract.MallSearchActContract
import com.dorrivik.cityhome.module.mall.presenter.MallSearchPresenter
import com.dorrivik.cityhome.utils.PreferenceTool
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import kotlinx.android.synthetic.main.act_mall_search.*

import java.util.ArrayList
import java.util.HashSet

class MallSearchAct : BaseActivity(), MallSearchActContract.IView, TextView.OnEditorActionListener, TextWatcher,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var mPresenter: MallSearchActContract.IPresenter
    private val mHistory: MutableList<String> = mutableListOf<String>()
    /**
     * Hot-search entries, whose names fill mPeopleFlowLayout in the same order, so a tag's
     * position indexes this list directly.
     */
    private val mPeople: MutableList<GoodsTypeBean> = mutableListOf<GoodsTypeBean>()
    private var mHistoryData: HistorySearchBean? = null
    /**
     * Deduplicated history, oldest first, with the newest search at the end; toSearch edits and
     * saves this list.
     */
    private var mNewList: java.util.ArrayList<String> = java.util.ArrayList()
    /**
     * A reversed copy of mNewList (newest first); it is the backing list of the history adapter,
     * so a tag position indexes it directly.
     */
    private val mHistoryList: ArrayList<String> = ArrayList()


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MallSearchAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_search)
        adjustToolBarLayout(mAppBarLayout)
        initView()
        initData()
        initListener()

    }

    override fun initView() {


    }

    override fun showContentView(active: Boolean) {
        mSearchRefreshLayout.isRefreshing = active
    }

    override fun showLoadingView(active: Boolean) {
        mProgress.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }


    /**
     * An empty result returns early and leaves the existing hot tags unchanged.
     */
    override fun setHotSearchData(list: MutableList<GoodsTypeBean>) {
        if (list.isEmpty()) {
            return
        }
        mPeople.addAll(list)
        // Notifies the adapter built by the earlier initFlowLayout call, then rebuilds both
        // adapters so the new names appear.
        mPeopleFlowLayout.adapter.notifyDataChanged()
        initFlowLayout()


    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        mPresenter = MallSearchPresenter(this)

        mPresenter.getHistory()
        mPresenter.getCommon()

        initFlowLayout()
    }

    override fun initListener() {

        setNavigationClickListener {
            finish()
        }

        ivBack.setOnClickListener {
            finish()
        }

        // Storing an empty string makes getHistoryData return a new HistorySearchBean on the next
        // read.
        ivDelete.setOnClickListener {
            PreferenceTool.putString("history_record", "")
            mHistoryList.clear()
            mNewList.clear()
            mHistoryFlowLayout.adapter?.notifyDataChanged()
        }

        // The same button acts as search when the field has text and as close when it is blank.
        mTvCancel.setOnClickListener {
            if (mEdtSearch.text.toString().trim().isNotEmpty()) {
                toSearch(mEdtSearch.text.toString().trim())
            } else {
                finish()
            }

        }


        mEdtSearch.addTextChangedListener(this)

        mEdtSearch.setOnEditorActionListener(this)

        mHistoryFlowLayout.setOnTagClickListener { view, position, parent ->
            MallSearchResultAct.start(this, mHistoryList[position])
            return@setOnTagClickListener true
        }

        mPeopleFlowLayout.setOnTagClickListener { view, position, parent ->
            MallSearchResultAct.start(this, mPeople[position].name)
            return@setOnTagClickListener true
        }
    }


    /**
     * Each call reloads history from preferences rather than trusting the in-memory lists, so
     * on-screen tags match what was last saved.
     */
    private fun initFlowLayout() {
        val list: MutableList<String> = java.util.ArrayList()
        mHistoryData = getHistoryData()
        mNewList.clear()
        mHistoryList.clear()
        if (mHistoryData!!.list.isNotEmpty()) {
            val set = HashSet<String>()
            for (o in mHistoryData!!.list) {
                // The first occurrence wins, so stored [a, b, a, c] becomes [a, b, c].
                if (set.add(o)) { // 元素首次出现时，添加到新集合
                    mNewList.add(o)
                }
            }
            for (a in mNewList.indices) {
                mHistoryList.add(mNewList[a])
            }
            // [a, b, c] is shown as c, b, a, putting the latest search first.
            mHistoryList.reverse()
            mHistoryFlowLayout.visibility = View.VISIBLE
            mHistoryFlowLayout.adapter = object : TagAdapter<String>(mHistoryList) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val view: View = View.inflate(this@MallSearchAct, R.layout.search_flow_textview, null)
                    val textView = view.findViewById<TextView>(R.id.tv_name)
                    textView.text = t
                    return view
                }
            }
        } else {
            mHistoryFlowLayout.visibility = View.GONE
        }

        for (i in 0 until mPeople.size) {
            list.add(mPeople[i].name)
        }
        mPeopleFlowLayout.adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view: View = View.inflate(this@MallSearchAct, R.layout.search_flow_textview, null)
                val textView = view.findViewById<TextView>(R.id.tv_name)
                textView.text = t
                return view
            }
        }
    }


    private fun getHistoryData(): HistorySearchBean {

        val list: String = PreferenceTool.getString("history_record")

        // An empty string (never saved, or cleared by ivDelete) gives an empty bean without
        // calling Gson.
        if (list.isEmpty()) {
            return HistorySearchBean()
        }

        // Gson can return null for some inputs, so the elvis falls back to an empty bean.
        return Gson().fromJson(list, HistorySearchBean::class.java)
            ?: HistorySearchBean()

    }


    /**
     * Returns true for blank input so onEditorAction consumes the key, and false after a real
     * search.
     */
    private fun toSearch(word: String): Boolean {
        if (StringUtil.isEmpty(word)) {
            return true
        }
        val index = mNewList.indexOf(word)

        // A repeated word is moved rather than duplicated: [a, b, c] searched with b becomes [a,
        // c, b].
        if (index >= 0) {
            mNewList.removeAt(index)
        }

        mNewList.add(word)


        // 最多保留10条搜索记录
        if (mNewList.size > 10) {
            val iterator = mNewList.iterator()
            i@ for (i in 0..mNewList.size - 11) {
                // With 11 entries, size - 11 is 0, so the oldest entry at index 0 is dropped,
                // leaving 10.
                if (mNewList.size - 11 == 0) {
                    mNewList.removeAt(0)
                    break@i
                }
                while (iterator.hasNext()) {
                    // 删除元素
                    iterator.remove()
                    break
                }
            }
        }


        // The bean now holds the same list object as mNewList, and the whole bean is serialized as
        // JSON.
        mHistoryData!!.list = mNewList


        PreferenceTool.putString("history_record", Gson().toJson(mHistoryData))

        // The history tags on screen are not rebuilt here; they are refreshed when initFlowLayout
        // next runs.
        MallSearchResultAct.start(this, word)

        return false
    }


    override fun isAlive(): Boolean {
        return !this.isFinishing
    }


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action triggers a search; all other actions return false.
        return actionId == EditorInfo.IME_ACTION_SEARCH && toSearch(mEdtSearch.text.toString().trim())
    }

    /**
     * Grey text with "取消" (cancel) when the trimmed field is blank, teal with "搜索" (search)
     * otherwise.
     */
    override fun afterTextChanged(s: Editable?) {
        mTvCancel.setTextColor(
            if (mEdtSearch.text.toString().trim().isEmpty()
            ) ContextCompat.getColor(this,
                R.color.color_black_99
            ) else ContextCompat.getColor(this, R.color.teal_700)
        )
        mTvCancel.text = if (s.toString().trim().isEmpty()) "取消" else "搜索"

        // Clearing the field rebuilds the tags from preferences, so searches saved since the last
        // rebuild now appear.
        if (mEdtSearch.text.toString().trim().isEmpty()) {
            initFlowLayout()
        }


    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun onRefresh() {

    }


}
