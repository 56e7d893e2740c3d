package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.AdvisorDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.InstitutionDao;
import edu.cmu.pl2.dao.PL2UserDao;
import edu.cmu.pl2.dao.PlanDao;
import edu.cmu.pl2.dao.ResourceDao;
import edu.cmu.pl2.dao.ResourceFileDao;
import edu.cmu.pl2.dao.ResourceLinkDao;
import edu.cmu.pl2.dao.ResourcePlanMapDao;
import edu.cmu.pl2.servlet.AbstractServlet;
import edu.cmu.pl2.servlet.DtoHelper;
import edu.cmu.pl2.servlet.PL2Servlet;
import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.servlet.workflows.WorkflowFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Resource item that represents Objects of type ResourceDto.
 *
 *
 */
public class ResourceItem extends Item implements Serializable, Comparable {

    /** Unique Id for this Item */
    private Long id;
    /** The title of the resource */
    private String name;
    /** The description. */
    private String description;
    /**  The instructions. */
    private String instructions;
    /** Testimonial text from the resource author(s) */
    private String testimonial;
    /** Whether or not the resource is available to the system level. */
    private Boolean systemAvailability;
    /** Institution creator of the resource. */
    private InstitutionItem createdByInstitution;
    /** Advisor creator of the resource. */
    private AdvisorItem createdByAdvisor;
    /** User creator of the resource. */
    private PL2UserItem createdBySystem;
    /** Indicates that a student can use this resource on their own. */
    private Boolean useOnYourOwn;
    /** Indicates that a teacher can use this resource with a student. */
    private Boolean useWithStudent;
    /** The resource Link list. */
    private Set<ResourceLinkItem> resourceLinks;
    /** The resource Prompt list. */
    private Set<ResourcePromptItem> resourcePrompts;

    /** resources created for the system, available to all users */
    static public final String SYSTEM_RESOURCE = "systemResource";
    /** resources created for a single advisor */
    static public final String ADVISOR_RESOURCE = "advisorResource";
    /** resources created for an institution */
    static public final String INSTITUTION_RESOURCE = "institutionResource";


    /** Default constructor. */
    public ResourceItem() {
        super();
    }

    /**
     * Constructor with id.
     * @param resourceId variable passed into ResourceItem
     */
    public ResourceItem(Long resourceId) {
        super();
        this.id = resourceId;
    }

    /**
     * Get the Resource id.
     * @return the Resource id.
     */
    public Comparable getId() {
        // The id is returned as Comparable; callers cast it back to Long.
        return this.id;
    }

    /**
     * Set the Resource id.
     * @param resourceId the Resource id.
     */
    public void setId(Long resourceId) {
        this.id = resourceId;
    }

    /**
     * Get the Resource name.
     * @return String containing the value of this DTO.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set the Resource name.
     * @param name the Resource name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get the Resource description.
     * @return String containing the value of this DTO.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Set the Resource description.
     * @param description the Resource description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get the Resource instructions.
     * @return String containing the value of this DTO.
     */
    public String getInstructions() {
        return this.instructions;
    }

    /**
     * Set the Resource instructions.
     * @param instructions the Resource instructions.
     */
    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Get the Resource testimonial.
     * @return String containing the value of this DTO.
     */
    public String getTestimonial() {
        return this.testimonial;
    }

    /**
     * Set the Resource testimonial.
     * @param testimonial the Resource testimonial.
     */
    public void setTestimonial(String testimonial) {
        this.testimonial = testimonial;
    }

    /**
     * Get the Resource systemAvailability.
     * @return Boolean containing the value of this DTO.
     */
    public Boolean getSystemAvailability() {
        return this.systemAvailability;
    }

    /**
     * Set the Resource systemAvailability.
     * @param systemAvailability the Resource systemAvailability.
     */
    public void setSystemAvailability(Boolean systemAvailability) {
        this.systemAvailability = systemAvailability;
    }

    /**
     * Get the Resource createdByInstitution.
     * @return InstitutionItem containing the value of this DTO.
     */
    public InstitutionItem getCreatedByInstitution() {
        return this.createdByInstitution;
    }

    /**
     * Set the Resource createdByInstitution.
     * @param createdByInstitution the Resource createdByInstitution.
     */
    public void setCreatedByInstitution(InstitutionItem createdByInstitution) {
        this.createdByInstitution = createdByInstitution;
    }

    /**
     * Get the Resource createdByAdvisor.
     * @return AdvisorItem containing the value of this DTO.
     */
    public AdvisorItem getCreatedByAdvisor() {
        return this.createdByAdvisor;
    }

    /**
     * Set the Resource createdByAdvisor.
     * @param createdByAdvisor the Resource createdByAdvisor.
     */
    public void setCreatedByAdvisor(AdvisorItem createdByAdvisor) {
        this.createdByAdvisor = createdByAdvisor;
    }

    /**
     * Get the Resource createdBySystem.
     * @return PL2UserItem containing the value of this DTO.
     */
    public PL2UserItem getCreatedBySystem() {
        return this.createdBySystem;
    }

    /**
     * Set the Resource createdBySystem.
     * @param createdBySystem the Resource createdBySystem.
     */
    public void setCreatedBySystem(PL2UserItem createdBySystem) {
        this.createdBySystem = createdBySystem;
    }

    /**
     * Get the Resource useOnYourOwn.
     * @return Boolean containing the value of this DTO.
     */
    public Boolean getUseOnYourOwn() {
        return this.useOnYourOwn;
    }

    /**
     * Set the Resource useOnYourOwn.
     * @param useOnYourOwn the Resource useOnYourOwn.
     */
    public void setUseOnYourOwn(Boolean useOnYourOwn) {
        this.useOnYourOwn = useOnYourOwn;
    }

    /**
     * Get the Resource useWithStudent.
     * @return Boolean containing the value of this DTO.
     */
    public Boolean getUseWithStudent() {
        return this.useWithStudent;
    }

    /**
     * Set the Resource useWithStudent.
     * @param useWithStudent the Resource useWithStudent.
     */
    public void setUseWithStudent(Boolean useWithStudent) {
        this.useWithStudent = useWithStudent;
    }

    /**
     * Get the internal view of the set of ResourceLinkItems.
     * @return Set of ResourceLinkItem objects.
     */
    protected Set<ResourceLinkItem> getResourceLinks() {
        // The set is created on first access, so callers never see a null set even when none was
        // loaded or set.
        if (this.resourceLinks == null) {
            this.resourceLinks = new HashSet<ResourceLinkItem>();
        }
        return this.resourceLinks;
    }

    /**
     * Get the external view of the list of ResourceLinkItems.
     * @return List of ResourceLinkItem objects.
     */
    public List<ResourceLinkItem> getResourceLinksExternal() {
        // This returns a sorted copy that cannot be modified. Later adds or removes on the
        // underlying set are not reflected in it, and changes must go through addResourceLink or
        // removeResourceLink.
        List<ResourceLinkItem> sortedList =
            new ArrayList<ResourceLinkItem>(getResourceLinks());
        Collections.sort(sortedList);
        return Collections.unmodifiableList(sortedList);
    }

    /**
     * adds an object to the ResourceLinkItems.
     * @param item The ResourceLinkItem
     */
    public void addResourceLink(ResourceLinkItem item) {
        // Duplicates are decided by ResourceLinkItem.equals, that is, by url and resource. Adding
        // a second link with the same url to the same resource keeps only the first.
        if (!getResourceLinks().contains(item)) {
            getResourceLinks().add(item);
        }
    }

    /**
     * removes an object from the ResourceLinkItems.
     * @param item The ResourceLinkItem
     */
    public void removeResourceLink(ResourceLinkItem item) {
        // Removal also matches by url and resource, so any equal link is removed, not only the
        // same instance.
        if (getResourceLinks().contains(item)) {
            getResourceLinks().remove(item);
        }
    }

    /**
     * sets the ResourceLinkItems.
     * @param resourceLinks Set of ResourceLinkItem
     */
    public void setResourceLinks(Set<ResourceLinkItem> resourceLinks) {
        // This replaces the whole set. Passing null makes the next read start from a new empty
        // set.
        this.resourceLinks = resourceLinks;
    }

    /**
     * Get the internal view of the set of ResourcePromptItems.
     * @return Set of ResourcePromptItem objects.
     */
    protected Set<ResourcePromptItem> getResourcePrompts() {
        // The set is created on first access, like getResourceLinks.
        if (this.resourcePrompts == null) {
            this.resourcePrompts = new HashSet<ResourcePromptItem>();
        }
        return this.resourcePrompts;
    }

    /**
     * Get the external view of the list of ResourcePromptItems.
     * @return List of ResourcePromptItem objects.
     */
    public List<ResourcePromptItem> getResourcePromptsExternal() {
        // This is a sorted copy that cannot be modified; it does not track later changes to the
        // set.
        List<ResourcePromptItem> sortedList =
            new ArrayList<ResourcePromptItem>(getResourcePrompts());
        Collections.sort(sortedList);
        return Collections.unmodifiableList(sortedList);
    }

    /**
     * adds an object to the ResourcePromptItems.
     * @param item The ResourcePromptItem
     */
    public void addResourcePrompt(ResourcePromptItem item) {
        // Duplicates are decided by ResourcePromptItem.equals, so an equal prompt is not added
        // twice.
        if (!getResourcePrompts().contains(item)) {
            getResourcePrompts().add(item);
        }
    }

    /**
     * removes an object from the ResourcePromptItems.
     * @param item The ResourcePromptItem
     */
    public void removeResourcePrompt(ResourcePromptItem item) {
        if (getResourcePrompts().contains(item)) {
            getResourcePrompts().remove(item);
        }
    }

    /**
     * sets the ResourcePromptItems.
     * @param resourcePrompts Set of ResourcePromptItem
     */
    public void setResourcePrompts(Set<ResourcePromptItem> resourcePrompts) {
        this.resourcePrompts = resourcePrompts;
    }

    /**
     * Get one of this resources links.
     * This method is a way to get one of any of a resource's links.
     * @return the ResourceLinkItem for one link associated with this resource.
     */
    public ResourceLinkItem getOneLink() {
        // The links are looked up through the DAO rather than the resourceLinks set. Each link is
        // reloaded by id.
        ResourceLinkItem link = null;
        ResourceLinkDao linkDao = DaoFactory.DEFAULT.getResourceLinkDao();
        List<ResourceLinkItem> linkItems = linkDao.findByResource(this);
        if (linkItems != null) {
            // Each non-null link overwrites the previous one, so the result is the last link in
            // the DAO's order. It is null when there are no links.
            for (ResourceLinkItem linkItem : linkItems) {
                if (linkItem != null) {
                    Long linkId = (Long) linkItem.getId();
                    link = linkDao.get(linkId);
                }
            }
        }
        return link;
    }

    /**
     * Works just like getOneLink method, but for files.
     * @return ResourceFileItem for one file associated with this resource.
     */
    public ResourceFileItem getOneFile() {
        // Like getOneLink, the result is the last non-null file in the DAO's order, or null when
        // the resource has none.
        ResourceFileItem file = null;
        ResourceFileDao fileDao = DaoFactory.DEFAULT.getResourceFileDao();
        List<ResourceFileItem> fileItems = fileDao.findByResource(this);
        if (fileItems != null) {
            for (ResourceFileItem fileItem : fileItems) {
                if (fileItem != null) {
                    Long fileId = (Long) fileItem.getId();
                    file = fileDao.get(fileId);
                }
            }
        }
        return file;
    }

    /**
     * Determines whether the resource's "Type" of resource is editable.
     * @param user a PL2User
     * @return boolean value true if it can edit a resource.
     */
    public Boolean typeIsEditable(PL2UserItem user) {
        // This starts at false. Only the two admin rules below can turn it true.
        Boolean canEdit = new Boolean(false);
        // The type is derived from availability and creator, following the precedence in
        // getResourceType.
        String resourceType = this.getResourceType();

        // System admins can edit the type of any resource that is not a system resource
        if (PL2Servlet.isSystemAdmin(user)
                && !resourceType.equals(ResourceItem.SYSTEM_RESOURCE)) {
            canEdit = true;
        }

        //Check for InstitutionAdmin rights.
        //  You can edit a special mentor resource if it was created by a mentor in your
        //  institution.  But there's no requirement that you be able to create the resource
        //  of this type.
        if (PL2Servlet.isInstitutionAdmin(user)) {

            // An institution admin only gains rights over advisor resources. The check below
            // requires admin rights at the author's own institution, not just any institution.
            if (this.getCreatedByAdvisor() != null) {
                //If resource was created by someone at your Institution then it's editable
                if (resourceType.equals(ResourceItem.ADVISOR_RESOURCE)) {
                    //step1 figure out the resource's institution
                    Long authorAdvisorId = (Long)this.getCreatedByAdvisor().getId();
                    AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
                    // The author is reloaded by id so that its institution can be read. This
                    // assumes the advisor exists and has an institution.
                    AdvisorItem authorAdvisorItem = advisorDao.get(authorAdvisorId);
                    Long authorInstitutionId = (Long)authorAdvisorItem.getInstitution().getId();
                    //Step2 figure out your user's institution, does it match? and are you an
                    //  InstitutionAdmin of that id?
                    if (PL2Servlet.isInstitutionAdmin(user, authorInstitutionId)) {
                        canEdit = true;
                    }
                }

            }
        }
        return canEdit;
    }


    /**
     * Tells if the user is allowed to edit a resource.
     * @param user a PL2User
     * @return boolean value true if it can edit a resource.
     */
    public Boolean userCanEdit(PL2UserItem user) {
        // This needs user.getAdvisor() to be non-null. The advisor is then reloaded by id, and
        // that id is compared below for advisor resources.
        Long advisorId = (Long)user.getAdvisor().getId();
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisor = advisorDao.get(advisorId);

        String resourceType = this.getResourceType();
        Boolean isSystemAdmin = PL2Servlet.isSystemAdmin(user);


        // Can edit system resources?
        if (isSystemAdmin && resourceType.equals(ResourceItem.SYSTEM_RESOURCE)) {
            return new Boolean(true);
        }

        //Check for InstitutionAdmin rights.
        //  If the resource is an institutionResource & users institution = resource's institution
        //        return true
        if (resourceType.equals(ResourceItem.INSTITUTION_RESOURCE)
                && this.createdByInstitution != null) {
            Long resourceInstitutionId = (Long)this.createdByInstitution.getId();
            if ((PL2Servlet.isInstitutionAdmin(user, resourceInstitutionId))) {
                return new Boolean(true);
            }
        }

        // If the resource is an advisorResource and the creator is you, you can edit
        if (resourceType.equals(ResourceItem.ADVISOR_RESOURCE)
                && this.createdByAdvisor != null) {
            Long resourceAdvisorId = (Long)this.createdByAdvisor.getId();
            Long userAdvisorId = (Long)advisor.getId();
            if (resourceAdvisorId.equals(userAdvisorId)) {
                return new Boolean(true);
            }
        }
        // Any case not matched above returns false, including a resource whose type is null.
        return new Boolean(false);
    }

    /**
     * Method that will return the author name of a resource.
     * Will be empty if no author could be determined.
     * @param institutionPwd the institution password
     * @return String
     */
    public String getAuthorName(String institutionPwd) {
        // This starts empty, so an empty string is returned when no branch matches or its creator
        // is missing.
        String authorName = "";
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();

        //prime the ResourceItem with a valid resources
        ResourceItem resource = resDao.get(id);

        String resourceType = this.getResourceType();

        // If resource is systemResource, get the PL2User is was created by
        //    else, if resource is institutionResource, get the institution was created by. Else
        //      if it is adviserResoure, get the advisor it was created by
        if (resourceType.equals(ResourceItem.SYSTEM_RESOURCE)
                && resource.getCreatedBySystem() != null) {
            Long userId = (Long)resource.getCreatedBySystem().getId();
            PL2UserDao pl2UserDao = DaoFactory.DEFAULT.getPL2UserDao();

            PL2UserItem creator = pl2UserDao.get(userId);
            // A system resource's author name comes from the creating user's advisor record. That
            // user must therefore have an advisor.
            Long advisorId = (Long)creator.getAdvisor().getId();

            // Names are fetched with the institution password. The result is "first last" with a
            // single space, for example "Ana Lee".
            String firstName = DtoHelper.getAdvisorFirstName(advisorId, institutionPwd);
            String lastName = DtoHelper.getAdvisorLastName(advisorId, institutionPwd);
            authorName = firstName + " " + lastName;

        } else if (resourceType.equals(ResourceItem.INSTITUTION_RESOURCE)
                && this.createdByInstitution != null) {
            InstitutionItem institution = resource.getCreatedByInstitution();
            Long institutionId = (Long) institution.getId();
            InstitutionDao institutionDao = DaoFactory.DEFAULT.getInstitutionDao();
            // The institution is reloaded by id so that its name is read from the stored record.
            institution = institutionDao.get(institutionId);

            authorName = institution.getName();

        } else if (resourceType.equals(ResourceItem.ADVISOR_RESOURCE)
                && this.createdByAdvisor != null) {
            Long advisorId = (Long)resource.getCreatedByAdvisor().getId();

            String firstName = DtoHelper.getAdvisorFirstName(advisorId, institutionPwd);
            String lastName = DtoHelper.getAdvisorLastName(advisorId, institutionPwd);
            authorName = firstName + " " + lastName;
        }

        return authorName;
    }


    /**
     * Gets the resource type for the resource.
     * @return the resource type
     */
    public String getResourceType() {
        String resourceType = null;

        // Precedence is system, then institution, then advisor. A resource that is
        // system-available and also has a creator institution is a system resource. The method
        // returns null when none applies.
        if (this.systemAvailability != null && this.systemAvailability) {
            resourceType = ResourceItem.SYSTEM_RESOURCE;
        } else if (this.getCreatedByInstitution() != null) {
            resourceType = ResourceItem.INSTITUTION_RESOURCE;
        } else if (this.getCreatedByAdvisor() != null) {
            resourceType = ResourceItem.ADVISOR_RESOURCE;
        }

        return resourceType;
    }

    /**
     * returns the plain english string of resource type.
     * This is intended for use on the Manage Resources Page and
     * also Browse Resources page.
     * @return The plain english string of resource type
     */
    public String getResourceTypePlainString() {
        String resourceTypePlainStr = null;

        String resourceType = this.getResourceType();
        // The type must be non-null here. Advisor resources are shown to users as "Mentor".
        if (resourceType.equals(ResourceItem.SYSTEM_RESOURCE)) {
            resourceTypePlainStr = "System";
        } else if (resourceType.equals(ResourceItem.INSTITUTION_RESOURCE)) {
            resourceTypePlainStr = "Institution";
        } else if (resourceType.equals(ResourceItem.ADVISOR_RESOURCE)) {
            resourceTypePlainStr = "Mentor";
        }

        return resourceTypePlainStr;
    }

    /**
     * Returns the datetime object of the last time a resource was used in a plan.
     * See also getLastUsed(Long resourceId, Long advisorId).
     * @param resourceId the resource id
     * @return the java.util.Date of last used.
     */
    public static Date getLastUsed(Long resourceId) {
        Date lastUsed = null;
        PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        ResourcePlanMapDao mapDao = DaoFactory.DEFAULT.getResourcePlanMapDao();

        ResourceItem resource = resDao.get(resourceId);
        List<ResourcePlanMapItem> mapItems = mapDao.findByResource(resource);

        // This keeps the latest dateCreated over all plans that use the resource. For plans dated
        // 3 May and 9 May, the result is 9 May. It returns null when no mapped plan exists.
        for (ResourcePlanMapItem mapItem : mapItems) {
            ResourcePlanMapId mapId = (ResourcePlanMapId)mapItem.getId();
            Long planId = mapId.getPlanId();

            // Map rows whose plan no longer loads are skipped rather than counted.
            PlanItem plan = planDao.get(planId);

            if (plan != null) {
                Date planDate = plan.getDateCreated();
                if (lastUsed == null) {
                    lastUsed = planDate;
                } else {
                    if ((lastUsed != null) && (planDate.compareTo(lastUsed) > 0)) {
                        lastUsed = planDate;
                    }
                }
            }
        }

        return lastUsed;
    }

    /**
     * Returns the datetime object of the last time a resource was used in a plan by this advisor.
     * @param resourceId the resource id
     * @param advisorId the advisor id
     * @return the java.util.Date of last used.
     */
    public static Date getLastUsed(Long resourceId, Long advisorId) {
        Date lastUsed = null;
        PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        ResourcePlanMapDao mapDao = DaoFactory.DEFAULT.getResourcePlanMapDao();
        AdvisorDao advDao = DaoFactory.DEFAULT.getAdvisorDao();

        AdvisorItem advisorItem = advDao.get(advisorId);

        ResourceItem resource = resDao.get(resourceId);
        // This is the same latest-date rule as getLastUsed(Long), limited to mappings for the
        // given advisor.
        List<ResourcePlanMapItem> mapItems = mapDao.findByResourceAndAdvisor(resource, advisorItem);

        for (ResourcePlanMapItem mapItem : mapItems) {
            ResourcePlanMapId mapId = (ResourcePlanMapId)mapItem.getId();
            Long planId = mapId.getPlanId();

            PlanItem plan = planDao.get(planId);

            if (plan != null) {
                Date planDate = plan.getDateCreated();
                if (lastUsed == null) {
                    lastUsed = planDate;
                } else {
                    if ((lastUsed != null) && (planDate.compareTo(lastUsed) > 0)) {
                        lastUsed = planDate;
                    }
                }
            }
        }

        return lastUsed;
    }

    /**
     * gets the count of number of times a resource is used in plans.
     * Note that it counts all of the uses in the PL2 application and not just to a particular
     * advisor.
     * See also countUseOfResource(Long resourceId, Long advisorId).
     * @param resourceId the id of the resource being used
     * @return the number of times the resource is used in any plan.
     */
    public static Integer countUseOfResource(Long resourceId) {
        // This returns 0, not null, when the resource id does not load or the DAO returns no list.
        Integer timesUsed = new Integer(0);
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        ResourceItem resourceItem = resDao.get(resourceId);

        if (resourceItem != null) {
            ResourcePlanMapDao mapDao = DaoFactory.DEFAULT.getResourcePlanMapDao();

            List<ResourcePlanMapItem> items = mapDao.findByResource(resourceItem);
            if (items != null) {
                // Each resource-plan mapping counts once, so this is the number of mapping rows,
                // not distinct plans.
                timesUsed = items.size();
            }
        }

        return timesUsed;
    }

    /**
     * gets the count of number of times an advisor uses a resource in plans.
     * Note that it counts only the instances of the specified advisor using the
     * resource in plans.
     * @param resourceId the id of the resource being used
     * @param advisorId the id of the advisor
     * @return the number of times the resource is used, by that specific advisor.
     */
    public static Integer countUseOfResource(Long resourceId, Long advisorId) {
        Integer timesUsed = new Integer(0);
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        ResourceItem resourceItem = resDao.get(resourceId);
        AdvisorDao advDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisorItem = advDao.get(advisorId);

        // Both the resource and the advisor must load; otherwise the count stays 0.
        if (resourceItem != null && advisorItem != null) {
            ResourcePlanMapDao mapDao = DaoFactory.DEFAULT.getResourcePlanMapDao();
            List<ResourcePlanMapItem> items = mapDao.findByResourceAndAdvisor(resourceItem, advisorItem);
            if (items != null) {
                timesUsed = items.size();
            }
        }

        return timesUsed;
    }


    /**
     * returns the list of resource ids sorted by their resources, given a list of ids.
     * @param unsortedIds a list of resource ids
     * @return the List of sorted resource ids.
     */
    public static List<Long> sortResourceIds(List<Long> unsortedIds) {
        List<Long> sortedIds = new ArrayList<Long>();
        List<ResourceItem> resources = new ArrayList<ResourceItem>();
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();

        // Every id is loaded and then sorted with ResourceItem.compareTo, so the order is by
        // lowercased name, then the remaining fields. Duplicate ids appear once per occurrence.
        for (Long resId : unsortedIds) {
            resources.add(resDao.get(resId));
        }

        Collections.sort(resources);

        for (ResourceItem resourceItem : resources) {
            sortedIds.add((Long)resourceItem.getId());
        }

        return sortedIds;
    }

    /**
     * helper method that will delete the dir corresponding to this resource if exists.
     */
    public void deleteResoureDir() {
        Long resourceId = (Long)getId();

        // The path is baseDir/resourceId, with each part and the joined result passed through
        // sanitizePath.
        String baseDir = WorkflowFileUtils.sanitizePath(AbstractServlet.getBaseDir());
        String subPath = WorkflowFileUtils.sanitizePath(resourceId.toString());
        String wholePath = WorkflowFileUtils.sanitizePath(baseDir + "/" + subPath);

        File directory = new File(wholePath);
        if (directory.exists() && directory.isDirectory()) {
            // File.delete removes a directory only when it is empty. If the directory still holds
            // files, this call fails and returns false, which is ignored here.
            directory.delete();
        }
    }

    /** {@inheritDoc} */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToString("Name", getName()));
        buffer.append(objectToString("Description", getDescription()));
        buffer.append(objectToString("Link", getInstructions()));
        buffer.append(objectToString("Testimonial", getTestimonial()));
        buffer.append(objectToString("System Availability", getSystemAvailability()));
        buffer.append(objectToStringFK("Created By Institution", getCreatedByInstitution()));
        buffer.append(objectToStringFK("Created By Advisor", getCreatedByAdvisor()));
        buffer.append(objectToStringFK("Created By System User", getCreatedBySystem()));
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * {@inheritDoc}
     *
     * What makes a unique {@link edu.cmu.pl2.item.ResourceItem}? Checks all
     * known member variables if they are equal.
     */
    public boolean equals(Object obj) {
        // same object
        if (this == obj) { return true; }

        //If the object in question is an instance
        if (obj instanceof ResourceItem) {

            // Equality uses the content and creator fields only. The id and the link and prompt
            // sets are not compared, so two rows with different ids but the same content are
            // equal.
            ResourceItem otherItem = (ResourceItem)obj;
            if (!objectEquals(getName(), otherItem.getName())) {
                return false;
            }
            if (!objectEquals(getDescription(), otherItem.getDescription())) {
                return false;
            }
            if (!objectEquals(getInstructions(), otherItem.getInstructions())) {
                return false;
            }
            if (!objectEquals(getTestimonial(), otherItem.getTestimonial())) {
                return false;
            }
            if (!objectEquals(getSystemAvailability(), otherItem.getSystemAvailability())) {
                return false;
            }

            if (!objectEqualsFK(getCreatedByInstitution(),
                    otherItem.getCreatedByInstitution())) {
                return false;
            }
            if (!objectEqualsFK(getCreatedByAdvisor(),
                    otherItem.getCreatedByAdvisor())) {
                return false;
            }
            if (!objectEqualsFK(getCreatedBySystem(),
                    otherItem.getCreatedBySystem())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     *
     * The hashCode is created from each known member variable and their values.
     */
    public int hashCode() {
        // Hash fields match the equals fields, keeping equal items on equal hashes. For example,
        // 17 * 37 = 629 before the name's hash is added. The final modulo keeps the value within
        // int range, and it can be negative if the long wraps.
        long hash = 17;

        hash = (hash * 37) + objectHashCode(getName());
        hash = (hash * 37) + objectHashCode(getDescription());
        hash = (hash * 37) + objectHashCode(getInstructions());
        hash = (hash * 37) + objectHashCode(getTestimonial());
        hash = (hash * 37) + objectHashCode(getSystemAvailability());
        hash = (hash * 37) + objectHashCodeFK(getCreatedByInstitution());
        hash = (hash * 37) + objectHashCodeFK(getCreatedByAdvisor());
        hash = (hash * 37) + objectHashCodeFK(getCreatedBySystem());

        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * {@inheritDoc}
     *
     * This compares the name (ignoring case) first, then the remaining
     * member variables in order.
     */
    public int compareTo(Object obj) {
        ResourceItem otherItem = (ResourceItem)obj;

        int value = 0;

        // The name is compared in lowercase, so "apple" sorts before "Banana". Both names must be
        // non-null. Later fields only break ties.
        value = objectCompareTo(getName().toLowerCase(), otherItem.getName().toLowerCase());
        if (value != 0) { return value; }
        value = objectCompareTo(getDescription(), otherItem.getDescription());
        if (value != 0) { return value; }
        value = objectCompareTo(getInstructions(), otherItem.getInstructions());
        if (value != 0) { return value; }
        value = objectCompareTo(getTestimonial(), otherItem.getTestimonial());
        if (value != 0) { return value; }
        value = objectCompareTo(getSystemAvailability(), otherItem.getSystemAvailability());
        if (value != 0) { return value; }
        value = objectCompareToFK(getCreatedByInstitution(), otherItem.getCreatedByInstitution());
        if (value != 0) { return value; }
        value = objectCompareToFK(getCreatedByAdvisor(), otherItem.getCreatedByAdvisor());
        if (value != 0) { return value; }
        value = objectCompareToFK(getCreatedBySystem(), otherItem.getCreatedBySystem());
        if (value != 0) { return value; }
        return value;
    }
}
