/*
 * Supplies rows for a comment list in three layouts: one row at position 0, then rows that
 * alternate between a right layout on even positions and a left layout on odd ones.
 * getItemViewType picks the layout from the position alone, with isDouble testing for even
 * positions. getViewTypeCount tells the list there are three kinds, so a recycled row only comes
 * back for a slot of its own kind. getView inflates the chosen layout once and keeps its child
 * views in the matching holder, stored as the view's tag.
 */
package com.soltenix.app.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.travelplanner.entity.PlannerComment;

import java.util.List;

public class CommentAdapter extends BaseAdapter{
	
	private Context mContext;
	private LayoutInflater inflater;
	private List<PlannerComment> plannerComments;
	private LinearLayout linearLayout = null;
	private TextView tex;
	/**
	 * Must equal the number of distinct values getItemViewType returns (TYPE_1 to TYPE_3, i.e. 0
	 * to 2), since the list uses each type as an index into its pool of recycled rows.
	 */
	private final int VIEW_TYPE = 3;

    private final int TYPE_1 = 0;  
    private final int TYPE_2 = 1;  
    private final int TYPE_3 = 2;  
	
	
	public CommentAdapter(Context context,List<PlannerComment> plannerComments){ 
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.plannerComments = plannerComments;
	}
	
	@Override  
    public int getCount() {  
        return 10;  
    } 
	
	@Override  
	public int getItemViewType(int position) {  
        // Position 0 gives TYPE_1; other even positions, such as 4, give TYPE_2 (the right
        // layout); odd positions, such as 3, give TYPE_3 (the left layout).
        return position == 0 ? TYPE_1 : isDouble(position) && position > 0 ? TYPE_2 : TYPE_3;  
    }  
	
	@Override  
    public int getViewTypeCount() {  
        return VIEW_TYPE;  
    } 
	
	@Override
	public Object getItem(int position) {
		// Reads straight from the list given to the constructor, so the position must lie within
		// that list's size.
		return plannerComments.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	@Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
		final int type = getItemViewType(position);  
		// A null convertView means the list has no recycled row of this type, so the layout is
		// inflated and its child views are found once and kept in the tag.
		if(convertView == null){
           switch (type) {  
                case TYPE_1:
                	convertView = inflater.inflate(R.layout.planner_comment_zero, parent, false);
                	ViewHolder1 holder1 = new ViewHolder1();
                    holder1.ideaContext = (TextView)convertView.findViewById(R.id.idea_context);
                    convertView.setTag(holder1);
                	break;
                case TYPE_2: 
                    convertView = inflater.inflate(R.layout.planner_comment_right, parent, false);  
                    ViewHolder2 holder2 = new ViewHolder2();
                    holder2.rightCommentHeader = (RoundedImageView)convertView.findViewById(R.id.right_comment_header);
                    holder2.rightCommentDate = (TextView)convertView.findViewById(R.id.right_comment_date);
                    holder2.rightCommentNickname = (TextView)convertView.findViewById(R.id.right_comment_nickname);
                    holder2.rightCommentContext = (TextView)convertView.findViewById(R.id.right_comment_context);
                    convertView.setTag(holder2);
                    break;  
                case TYPE_3:
                	convertView = inflater.inflate(R.layout.planner_comment_left, parent, false); 
                	ViewHolder3 holder3 = new ViewHolder3();
                	holder3.leftCommentHeader = (RoundedImageView)convertView.findViewById(R.id.left_comment_header);
                	holder3.leftCommentDate = (TextView)convertView.findViewById(R.id.left_comment_date);
                	holder3.leftCommentNickname = (TextView)convertView.findViewById(R.id.left_comment_nickname);
                	holder3.leftCommentContext = (TextView)convertView.findViewById(R.id.left_comment_context);
                	convertView.setTag(holder3);
                	break; 
           }  
          
        }else{  
           // The list only recycles rows of the same view type, so the tag on a reused view is
           // always the holder class that matches type, and these casts agree with the branch
           // above.
           switch (type) {  
	           case TYPE_1:  
	                ViewHolder1 holder1 = (ViewHolder1)convertView.getTag();
	                break;  
	           case TYPE_2:  
	        	    ViewHolder2 holder2 = (ViewHolder2)convertView.getTag();  
	        	    break;  
	           case TYPE_3:  
	        	    ViewHolder3 holder3 = (ViewHolder3)convertView.getTag();  
	           	    break;  
           }  
    }  
        
       switch (type) {  
           case TYPE_1: 
        	   
               break;  
           case TYPE_2:  
              
               break;  
           case TYPE_3:  
               
               break;
      }
       
      return convertView;  
    }
	
	 
	 /**
	  * True for every even position, including 0, which getItemViewType settles before this result
	  * is used.
	  */
	 boolean isDouble(int position){  
        if(position%2==0)  
           return true;  
        else  
           return false;  
    } 
	
	/**
	 * ViewHolder1 serves the position 0 layout, ViewHolder2 the right layout and ViewHolder3 the
	 * left layout, so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder1{
		TextView ideaContext;
	}
	
	class ViewHolder2{
		RoundedImageView rightCommentHeader;
		TextView rightCommentDate;
		TextView rightCommentNickname;
		TextView rightCommentContext;
	}
	
	class ViewHolder3{
		RoundedImageView leftCommentHeader;
		TextView leftCommentDate;
		TextView leftCommentNickname;
		TextView leftCommentContext;
	}

}
