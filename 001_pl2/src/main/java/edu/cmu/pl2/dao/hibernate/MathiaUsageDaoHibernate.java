/*
 * Reads MathiaUsageItem records through the inherited Hibernate template, filtered by student and
 * by time_frame_start, time_frame_end or date_created. Each finder packs its arguments into an
 * Object array whose order must match the positional ? markers of its HQL constant, then casts the
 * raw result list. findStudentMostRecentUsage is the only method that does work after the query,
 * choosing one record in memory; the others return the template's list as is.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.MathiaUsageDao;
import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.Date;
import java.util.List;

/**
 * All database access below goes through get, find and getHibernateTemplate, inherited from
 * AbstractDaoHibernate.
 */
public class MathiaUsageDaoHibernate extends AbstractDaoHibernate implements MathiaUsageDao{

    /** Find by student query. */
    private static final String FIND_BY_STUDENT_HQL = 
        "from MathiaUsageItem mathia_usage where student_id = ?";

    /** Find by student query. */
    private static final String FIND_BY_STUDENT_WITH_DATE_HQL = 
        "from MathiaUsageItem mathia_usage where student_id = ? and time_frame_end < ? ";

    /** Find by student query. */
    private static final String FIND_BY_STUDENT_ORDERED_HQL = 
        "from MathiaUsageItem mathia_usage where student_id = ? order by date_created desc ";

    /** Find by student query. */
    private static final String FIND_BY_STUDENT_AND_DATES_HQL = 
        "FROM MathiaUsageItem mathia_usage WHERE student_id = ? "
        + " AND time_frame_start = ? "
        + " AND time_frame_end = ? ";

    /** Find by student and time frame end range query. */
    private static final String FIND_BY_DATE_RANGE_HQL =
        "from MathiaUsageItem mathia_usage where student_id = ? "
        + " and time_frame_end BETWEEN ? AND ? "
        + " order by time_frame_end desc "
        ;

    /**
     * {@inheritDoc}
     */
    public MathiaUsageItem get(Long id) {
        return (MathiaUsageItem) get( MathiaUsageItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public MathiaUsageItem find(Long id) {
        return (MathiaUsageItem) find( MathiaUsageItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<MathiaUsageItem> findAll() {
        // The query text is "from " plus the fully qualified class name, so every stored
        // MathiaUsageItem is returned.
        return (List<MathiaUsageItem>)getHibernateTemplate().find( "from " +  MathiaUsageItem.class.getName() );
    }

    /**
     * {@inheritDoc} 
     */
    public List<MathiaUsageItem> findByStudent(PL2StudentItem studentItem) {
        Object params[] = { studentItem };
        List<MathiaUsageItem> itemList = (List<MathiaUsageItem>)getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public List<MathiaUsageItem> findByStudent(PL2StudentItem studentItem, Date before) {
        // Bound in order: the student for student_id, then before for the strict time_frame_end
        // comparison, so a record ending exactly at before is left out.
        Object params[] = { studentItem, before };
        List<MathiaUsageItem> itemList = (List<MathiaUsageItem>)getHibernateTemplate().find(FIND_BY_STUDENT_WITH_DATE_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public MathiaUsageItem findStudentMostRecentUsage(
            PL2StudentItem studentItem, Date now) {
        // A null now falls back to the current clock time, so callers can pass null to mean
        // "created before this moment".
        if(now == null) {
            now = new Date();
        }
        Object params[] = { studentItem };
        List<MathiaUsageItem> itemListOrdered = (List<MathiaUsageItem>)getHibernateTemplate().find(FIND_BY_STUDENT_ORDERED_HQL, params);
        MathiaUsageItem mostRecentMathiaUsage = null;
        if(itemListOrdered != null && itemListOrdered.size() > 0)   {
            for(MathiaUsageItem item : itemListOrdered) {
                // Only records created strictly before now are candidates; a record created
                // exactly at now is skipped.
                if(item.getDateCreated().compareTo(now) < 0) {
                    if(mostRecentMathiaUsage != null) {
                        // The pick is replaced only on a strictly later date_created, so among
                        // equal dates the first one in query order wins. Example: with now at
                        // 10:00 and records at 11:00, 9:30 and 9:00, the 11:00 record is skipped,
                        // 9:30 is taken, and 9:00 does not displace it.
                        if(mostRecentMathiaUsage.getDateCreated().compareTo(item.getDateCreated()) < 0) {
                            mostRecentMathiaUsage = item;
                        }
                    } else {
                        mostRecentMathiaUsage = item;
                    }
                }
            }
        }
        // Null when the student has no records or none of them were created before now.
        return mostRecentMathiaUsage;
    }

    /**
     * {@inheritDoc}
     */
    public List<MathiaUsageItem> findByStudentAndDates(
            PL2StudentItem student, Date startDate, Date endDate) {
        // Both dates must match exactly, so only records whose frame starts at startDate and ends
        // at endDate are returned.
        Object params[] = { student, startDate, endDate };
        List<MathiaUsageItem> items = (List<MathiaUsageItem>)getHibernateTemplate().find(FIND_BY_STUDENT_AND_DATES_HQL, params);
        return items;
    }

    /**
     * {@inheritDoc}
     */
    public List<MathiaUsageItem> getUsageInDateRange(PL2StudentItem studentItem, Date prevSessionDate, Date thisSessionDate) {
        // BETWEEN includes both ends, so records ending exactly at either date are kept, newest
        // time_frame_end first; if prevSessionDate is after thisSessionDate nothing matches.
        Object params[] = { studentItem, prevSessionDate, thisSessionDate };
        List<MathiaUsageItem> itemListOrdered = (List<MathiaUsageItem>)getHibernateTemplate().find(FIND_BY_DATE_RANGE_HQL, params);
        return itemListOrdered;
    }


}
