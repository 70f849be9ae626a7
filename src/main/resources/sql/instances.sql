create table if not exists project (
    id int primary key,
    process_instance_id varchar(64),
    name varchar(200)
);
create table if not exists project_export (
    project_id int,
    name varchar(200)
);
create or replace view project_view as select id pid, name from project;
