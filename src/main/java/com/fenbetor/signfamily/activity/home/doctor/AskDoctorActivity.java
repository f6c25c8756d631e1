package com.fenbetor.signfamily.activity.home.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.home.sign.SignTeamChatActivity;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.Friend;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.util.MsgUtil;
import com.fenbetor.signfamily.util.UIUtil;
import com.fenbetor.signfamily.util.hyphenate.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询医生
 */
public class AskDoctorActivity extends BaseActivity {

    class DoctorListAdapter extends BaseExpandableListAdapter {
        private Context context;

        public DoctorListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() { //组数量
            return groupTitles.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) { //一个组中孩子数量
            // An empty list still counts as one child, so the group can show a single empty-state
            // row instead of nothing.
            int num = 1;
            // Group 0 deliberately falls through to case 1 when sourceType is neither 1 nor 2, so
            // until a team or doctor event sets the source, group 0 is counted from the friend
            // list.
            switch (groupPosition) {
                case 0:
                    if (sourceType == 1) {
                        num = teamList.size() == 0 ? num : teamList.size();
                        break;
                    } else if (sourceType == 2) {
                        num = doctorList.size() == 0 ? num : doctorList.size();
                        break;
                    }
                    //来源未确定时继续按好友列表计算
                case 1:
                    num = friendList.size() == 0 ? num : friendList.size();
                    break;
                default:
                    num = 0;
                    break;
            }
            return num;
        }

        @Override
        public Object getGroup(int groupPosition) {  //指定组id的组数据
            return groupTitles.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) { //指定分组和子选项id的某一个具体子选项数据
            Object object = null;
            switch (groupPosition) {
                // Mirrors getChildrenCount, including the fall-through to friendList while
                // sourceType is unset; the group and source checks must stay in step with it.
                case 0:
                    if (sourceType == 1) {
                        object = teamList.get(childPosition);
                        break;
                    } else if (sourceType == 2) {
                        object = doctorList.get(childPosition);
                        break;
                    }
                    //来源未确定时继续按好友列表取值
                case 1:
                    object = friendList.get(childPosition);
                    break;
                default:
                    object = null;
                    break;
            }
            return object;
        }

        @Override
        public long getGroupId(int groupPosition) { //指定组id的组id
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) { // 指定分组和子选项id的某一个具体子选项节点id
            return childPosition;
        }

        /**
         * Ids are plain positions. This holds because groups are fixed and each child list is
         * replaced as a whole before notifyDataSetChanged.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) { //获取显示指定组的视图对象
            GroupViewHolder holder = null;
            if (convertView == null) { //当前view不能复用
                convertView = LayoutInflater.from(context).inflate(R.layout.item_team_group, null); //新建一个组视图
                holder = new GroupViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.indicatorView = (ImageView) convertView.findViewById(R.id.img);
                // 180 marks the arrow's starting state. The group click listener reads this tag as
                // an int, so it must always hold an Integer.
                holder.indicatorView.setTag(180);
                convertView.setTag(holder); //保存跟view标志
            } else {
                holder = (GroupViewHolder) convertView.getTag(); //tag保存为当前组视图
            }
            holder.nameView.setText(groupTitles.get(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            String _id = "";
            String name = "";
            String title = "";
            String hospital = "";

            // The empty-state test looks at both teamList and doctorList, whatever sourceType is,
            // so group 0 shows "暂未签约" only when neither list has entries.
            if (groupPosition == 0 && teamList.size() == 0 && doctorList.size() == 0) {
                EmptyStateHolder holder = null;
                if (convertView == null) { //当前view不能复用
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_loadmore_empty, null); //新建一个组视图
                    holder = new EmptyStateHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.tv_loadstate);
                    convertView.setTag(holder); //保存跟view标志
                } else {
                    // A recycled row built for a doctor is replaced, because its tag holds a
                    // DoctorViewHolder and the cast below needs an EmptyStateHolder.
                    if (convertView.getTag() instanceof DoctorViewHolder) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.listview_loadmore_empty, null); //新建一个组视图
                        holder = new EmptyStateHolder();
                        holder.titleView = (TextView) convertView.findViewById(R.id.tv_loadstate);
                        convertView.setTag(holder); //保存跟view标志
                    }
                    holder = (EmptyStateHolder) convertView.getTag(); //tag保存为当前组视图
                }
                holder.titleView.setText("暂未签约");
            } else if (groupPosition == 1 && friendList.size() == 0) {
                EmptyStateHolder holder = null;
                // view starts as null, so this branch inflates a fresh empty-state row on every
                // call and never reuses convertView.
                View view = null;
                if (view == null) { //当前view不能复用
                    view = LayoutInflater.from(context).inflate(R.layout.listview_loadmore_empty, null); //新建一个组视图
                    holder = new EmptyStateHolder();
                    holder.titleView = (TextView) view.findViewById(R.id.tv_loadstate);
                    view.setTag(holder); //保存跟view标志
                } else {
                    if (view.getTag() instanceof DoctorViewHolder) {
                        view = LayoutInflater.from(context).inflate(R.layout.listview_loadmore_empty, null); //新建一个组视图
                        holder = new EmptyStateHolder();
                        holder.titleView = (TextView) view.findViewById(R.id.tv_loadstate);
                        view.setTag(holder); //保存跟view标志
                    }
                    holder = (EmptyStateHolder) view.getTag(); //tag保存为当前组视图
                }
                holder.titleView.setText("暂无好友");
                convertView = view;
            } else {
                DoctorViewHolder holder = null;
                // view starts as null, so every doctor, team or friend row is freshly inflated and
                // convertView is never reused here.
                View view = null;
                if (view == null) { //当前view不能复用
                    view = LayoutInflater.from(context).inflate(R.layout.item_doctor, null); //新建一个组视图
                    holder = new DoctorViewHolder();
                    holder.avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
                    holder.nameView = (TextView) view.findViewById(R.id.tv_name);
                    holder.unreadCountView = (TextView) view.findViewById(R.id.tv_unread_count);
                    holder.hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
                    holder.titleView = (TextView) view.findViewById(R.id.tv_title);
                    view.setTag(holder); //保存跟view标志
                } else {
                    if (view.getTag() instanceof DoctorViewHolder) {
                        view = LayoutInflater.from(context).inflate(R.layout.item_doctor, null); //新建一个组视图
                        holder = new DoctorViewHolder();
                        holder.avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
                        holder.nameView = (TextView) view.findViewById(R.id.tv_name);
                        holder.unreadCountView = (TextView) view.findViewById(R.id.tv_unread_count);
                        holder.hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
                        holder.titleView = (TextView) view.findViewById(R.id.tv_title);
                        view.setTag(holder); //保存跟view标志
                    }
                    holder = (DoctorViewHolder) view.getTag(); //tag保存为当前组视图
                }
                switch (groupPosition) {
                    case 0:
                        if (sourceType == 1) {
                            TeamInfo team = (TeamInfo) getChild(groupPosition, childPosition);
                            _id = team.get_id();
                            name = team.getTeamName();
                            // Team rows get a fixed subtitle, no job title and no avatar load, so
                            // they keep the layout's default image.
                            hospital = "有问题, 请咨询我们吧";
                        } else if (sourceType == 2) {
                            DoctorInfo doctor = (DoctorInfo) getChild(groupPosition, childPosition);
                            _id = doctor.get_id();
                            name = doctor.getName();
                            title = doctor.getJobTitle();
                            hospital = doctor.getHospitalName();
                            doctor.getImageUrl();
                            ImgUtil.loadDoctorAvatar(AskDoctorActivity.this, holder.avatarView, doctor); //头像加载
                        }
                        break;
                    case 1:
                        Friend friend = (Friend) getChild(groupPosition, childPosition);
                        _id = friend.get_id();
                        name = friend.getName();
                        title = friend.getJobTitle();
                        hospital = friend.getHospitalName();
                        friend.getImageUrl();
                        ImgUtil.loadFriendAvatar(AskDoctorActivity.this, holder.avatarView, friend); //头像加载
                        break;
                }
                holder.nameView.setText(name);
                holder.titleView.setText(title);
                holder.hospitalView.setText(hospital);
                // The badge is keyed by the same _id that the chat screen receives in lower case
                // on child click.
                MsgUtil.showUnreadBadge(_id, holder.unreadCountView); //未读显示

                convertView = view;
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) { //设置子view是否可点击
            return true;
        }
    }

    class GroupViewHolder {
        public TextView nameView;
        public ImageView indicatorView;
    }

    class DoctorViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView unreadCountView;
        public TextView hospitalView;
        public TextView titleView;
    }

    class EmptyStateHolder {
        public TextView titleView;
    }


    private View headerView; //第一项view
    private ImageView avatarView; //客服头像
    private TextView nameView;
    private TextView hospitalView;
    private TextView unreadCountView;

    private DoctorListAdapter adapter;
    private int sourceType; //1 家庭签约团队 2 签约医生
    private List<TeamInfo> teamList;
    private List<DoctorInfo> doctorList;
    private List<Friend> friendList;

    private List<String> groupTitles;

    private ExpandableListView expandableListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_doctor);
        // Must run first: it creates the lists, the header views and the adapter, which
        // initUserInfo, onResume and every onEvent branch use.
        releaseActivity();
        initUserInfo();
        // Only the friend list is requested here. sourceType stays 0 until a GET_SIGN_TEAMS_HOME
        // or GET_DOCTOR_LIST event sets it.
        getData();
    }

    public void releaseActivity() {
        friendList = new ArrayList<>();
        doctorList = new ArrayList<>();
        teamList = new ArrayList<>();

        headerView = getLayoutInflater().inflate(R.layout.item_doctor, null); //显示客服项
        avatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
        nameView = (TextView) headerView.findViewById(R.id.tv_name);
        hospitalView = (TextView) headerView.findViewById(R.id.tv_hospital);
        unreadCountView = (TextView) headerView.findViewById(R.id.tv_unread_count); //显示未读
        // The header reuses the doctor row layout, with its dividing line shown to set it apart
        // from the groups below.
        headerView.findViewById(R.id.view_dividing_line).setVisibility(View.VISIBLE); //分隔线可见
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskDoctorActivity.this, ChatActivity.class);
                // The customer-service chat id matches the one used for its unread badge in
                // refreshUnreadCount.
                intent.putExtra("userId", "10000".toLowerCase()); //客服id
                startActivity(intent);
            }
        });
        expandableListView = (ExpandableListView) findViewById(R.id.elv_team_doctor); //团队医生列表
        initExpandableList();
    }


    /**
     * 显示客服信息
     */
    public void initUserInfo() {
        avatarView.setImageResource(R.drawable.icon_assistant); //资源图片
        LoginUser user = MainController.getInstance().getCurrentUser();
        // Falls back to the mobile number when the user has no name.
        String userName = TextUtils.isEmpty(user.getName()) ?
                user.getTelMobile() : user.getName();
        String welcome = String.format(SignFamilyApplication.getInstance().getResources().
                getString(R.string.assistantWelcomeWord), userName);
        hospitalView.setText(welcome);
        nameView.setText(getString(R.string.assistant_name));
        refreshUnreadCount();
    }

    /**
     * 刷新未读数
     */
    public void refreshUnreadCount() {
        MsgUtil.showUnreadBadge("10000", unreadCountView);
    }

    @Override // 刷新列表
    protected void onResume() {
        super.onResume();
        // Redraws rows so unread badges reflect messages read in a chat screen that was just
        // closed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 访问数据
     */
    public void getData() {
        showLoading();
        MainController.getInstance().clearDoctorInfos();
        MainController.getInstance().loadDoctorList("FLAG_FROM_OTHER");
        //获取数据
        MainController.getInstance().getFriendList(); //好友列表
    }


    //数据事件响应
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "REFRESH_CONVERSATION_LIST":
                adapter.notifyDataSetChanged();
                break;
            case "GET_SIGN_TEAMS_HOME":
                // sourceType is set before the list is replaced, and also on failure, so the
                // adapter reads from teamList from now on.
                sourceType = 1;
                dismissProgressDialog();
                if (event.isSuccess()) {
                    List<TeamInfo> signTeamList = (List<TeamInfo>) event.getResult();
                    setTeams(signTeamList);
                } else {
                    // Refreshing on failure still redraws group 0 under the new sourceType.
                    adapter.notifyDataSetChanged();
                    showToast(event.getErrMessage());
                }
                break;
            case "GET_DOCTOR_LIST":
                // Group 0 is expanded only when the doctor list arrives. The team event leaves the
                // expand state as it is.
                expandableListView.expandGroup(0); //展开第一个
                sourceType = 2;
                dismissProgressDialog();
                if (event.isSuccess()) {
                    List<DoctorInfo> docList = (List<DoctorInfo>) event.getResult();
                    setDoctors(docList);
                } else {
                    adapter.notifyDataSetChanged();
                    showToast(event.getErrMessage());
                }
                break;
            case "FRIEND_LIST":
                expandableListView.expandGroup(1); //展开第二个
                if (event.isSuccess()) {
                    // This local shadows the friendList field. setFriends copies its contents into
                    // the field's list.
                    List<Friend> friendList = (List<Friend>) event.getResult();
                    setFriends(friendList);
                } else {
                    // This event does not dismiss the progress dialog, unlike the team and doctor
                    // events.
                    showToast(event.getErrMessage());
                }
                break;
            case "LOGOUT":
                if (event.isSuccess()) {
                    // Only the doctor list is cleared on logout. Teams and friends stay until
                    // replaced.
                    doctorList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    public void setDoctors(List<DoctorInfo> doctorList) {
        // The same list instance is cleared and refilled because the adapter reads these fields
        // directly. A null argument makes addAll throw.
        this.doctorList.clear();
        this.doctorList.addAll(doctorList);
        adapter.notifyDataSetChanged();
    }


    public void setTeams(List<TeamInfo> models) {
        this.teamList.clear();
        this.teamList.addAll(models);
        adapter.notifyDataSetChanged();
    }

    public void setFriends(List<Friend> models) {
        this.friendList.clear();
        this.friendList.addAll(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置展开列表
     */
    public void initExpandableList() {
        groupTitles = new ArrayList<>();
        groupTitles.add("签约医生");
        groupTitles.add("我的好友");

        // Looked up again even though releaseActivity already assigned it, so this method works
        // when called on its own.
        expandableListView = (ExpandableListView) findViewById(R.id.elv_team_doctor);
        expandableListView.setGroupIndicator(null); //去掉默认箭头图标

        //组点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                ImageView indicatorView = (ImageView) view.findViewById(R.id.img);
                // Flips the arrow between the 180 and 0 tag states so the rotation follows each
                // click.
                if ((int) indicatorView.getTag() == 180) {
                    UIUtil.rotateView(AskDoctorActivity.this, indicatorView, false);
                    indicatorView.setTag(0);
                } else {
                    UIUtil.rotateView(AskDoctorActivity.this, indicatorView, true);
                    indicatorView.setTag(180);
                }
                // Returning false lets ExpandableListView go on to expand or collapse the group
                // itself.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Empty-state rows open nothing. Their condition must match the one in
                // getChildView.
                if (groupPosition == 0 && teamList.size() == 0 && doctorList.size() == 0) { //暂未签约

                } else if (groupPosition == 1 && friendList.size() == 0) { //暂无好友

                } else { //到聊天界面
                    switch (groupPosition) {
                        case 0: //签约列表
                            if (sourceType == 1) {
                                Intent intent = new Intent(AskDoctorActivity.this, SignTeamChatActivity.class);
                                intent.putExtra("teamInfo", (Parcelable) teamList.get(childPosition));
                                startActivity(intent);
                            } else if (sourceType == 2) {
                                Intent intent = new Intent(AskDoctorActivity.this, ChatActivity.class);
                                // Doctor and friend ids are lower-cased before being passed as the
                                // chat userId.
                                intent.putExtra("userId", doctorList.get(childPosition).get_id().toLowerCase()); //医生
                                startActivity(intent);
                            }
                            break;
                        case 1: //好友列表
                            Intent intent = new Intent(AskDoctorActivity.this, ChatActivity.class);
                            intent.putExtra("userId", friendList.get(childPosition).get_id().toLowerCase()); //好友
                            startActivity(intent);
                            break;
                    }
                }
                return false;
            }
        });
        // The adapter is created only after the lists and groupTitles exist, because its count
        // methods read them straight away.
        adapter = new DoctorListAdapter(this);
        expandableListView.setAdapter(adapter);
        // The customer-service row sits above both groups and handles its own clicks, so child
        // positions below are unaffected by it.
        expandableListView.addHeaderView(headerView); //第一项添加客服
    }

}
